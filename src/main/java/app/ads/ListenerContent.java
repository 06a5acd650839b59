/*
 * Declares one call that hands the implementer a ListIterator over Lottie contents.
 */
package app.ads;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

// 需要接管同组内其他内容的内容（如合并路径）
public interface ListenerContent {
    void attachContents(ListIterator<Content> contents);
}
