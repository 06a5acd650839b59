/*
 * Holds one trim path of a Lottie shape. Its start, end and offset animations come from the trim
 * model and are added to the layer, so they advance with the layer's progress. Each animation
 * reports every change back here. onValueChanged then passes each change to every listener added
 * through setListener, which is how drawing contents learn to rebuild their trimmed paths.
 */
package app.ads;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

// 路径裁剪内容：起点、终点、偏移三个动画，变化时通知监听者
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final boolean hidden;
    private final ShapeTrimPath.Type type;
    private final BaseKeyframeAnimation<?, Float> start;
    private final BaseKeyframeAnimation<?, Float> end;
    private final BaseKeyframeAnimation<?, Float> offset;
    /**
     * Listeners accumulate: setListener adds one, and nothing here removes them.
     */
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        name = trimPath.getName();
        hidden = trimPath.isHidden();
        type = trimPath.getType();
        start = trimPath.getStart().createAnimation();
        end = trimPath.getEnd().createAnimation();
        offset = trimPath.getOffset().createAnimation();
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // An index loop walks the list without creating an iterator on each animation frame.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public String getName() {
        return name;
    }

    public void setListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
