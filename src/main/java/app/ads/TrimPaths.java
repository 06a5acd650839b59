/*
 * Collects the trim paths that act on one path and applies each visible one in turn, newest first.
 */
package app.ads;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// 同时作用的一组路径裁剪，按加入的倒序依次应用到路径上
public class TrimPaths {
    private final List<TrimPathContent> contents = new ArrayList<>();

    public void addTrimPath(TrimPathContent trimPath) {
        contents.add(trimPath);
    }

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = contents.get(i);
            if (trimPath.isHidden()) {
                continue;
            }
            // Start and end are percentages and offset is in degrees, so 25, 75 and 90 become
            // 0.25, 0.75 and 0.25.
            Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100f,
                    trimPath.getEnd().getValue() / 100f, trimPath.getOffset().getValue() / 360f);
        }
    }
}
