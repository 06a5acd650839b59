/*
 * Draws a Lottie shape group as one unit by combining its child contents under an optional group
 * transform and opacity. The constructor builds the children, hooks the transform's animations
 * into the parent layer and lets ListenerContent children attach to their siblings. draw,
 * getBounds and getPath each compose a matrix and walk the children from last to first, so the
 * first child in the list is drawn last. The matrix, path and bounds fields are reused scratch
 * objects, so results returned from them change on the next call and the methods are not
 * reentrant.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup
    implements DrawingContent, PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {

  /**
   * Scratch bounds and paint, used only when draw renders the children through an offscreen layer.
   */
  private RectF bounds = new RectF();
  private Paint paint = new LPaint();

    /**
     * Shared working matrix for draw, getBounds, getPath and getTransformMatrix; each of them
     * overwrites it before use.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Returned directly by getPath, so callers see it change on the next call.
     */
    private final Path path = new Path();
    /**
     * Filled in by one child at a time and merged into the caller's bounds.
     */
    private final RectF contentBounds = new RectF();

  private final String name;
  private final LottieDrawable drawable;
  private final List<Content> contents;
  /**
   * Built lazily by getPathDrawables and cached from then on.
   */
  private @Nullable List<PathContent> pathDrawables;
  /**
   * Null when the group has no AnimatableTransform; every use checks for that.
   */
  private @Nullable TransformKeyframeAnimation transform;

  /**
   * A hidden group draws nothing and yields an empty path, but still reports bounds.
   */
  private final boolean hidden;

  /**
   * Builds the contents from the group's factories. The first AnimatableTransform found becomes the
   * group transform.
   */
  public ContentGroup(LottieDrawable drawable, BaseLayer parentLayer, ShapeGroup group) {
    this(drawable, parentLayer,
        group.getName(),
        group.isHidden(),
        createContents(drawable, parentLayer, group.getItems()),
        findTransform(group.getItems()));
  }

  private static List<Content> createContents(LottieDrawable drawable, BaseLayer parentLayer,
      List<ContentModel> contentFactories) {
    // Models whose toContent returns null are left out, so the list can be shorter than the
    // factory list.
    List<Content> contents = new ArrayList<>(contentFactories.size());
    for (int i = 0; i < contentFactories.size(); i++) {
      Content content = contentFactories.get(i).toContent(drawable, parentLayer);
      if (content != null) {
        contents.add(content);
      }
    }

    return contents;
  }

  /**
   * Returns the first AnimatableTransform only. Any later ones are ignored. Returns null when the list
   * has none.
   */
  @Nullable
  public static AnimatableTransform findTransform(List<ContentModel> contentFactories) {
    // Scans in list order, so the earliest transform in the group wins.
    for (int i = 0; i < contentFactories.size(); i++) {
      ContentModel cf = contentFactories.get(i);
      if (cf instanceof AnimatableTransform) {
        return (AnimatableTransform) cf;
      }
    }
    return null;
  }

  public ContentGroup(LottieDrawable drawable, BaseLayer parentLayer, String name, boolean hidden,
      List<Content> contents, @Nullable AnimatableTransform transformFactory) {
    this.name = name;
    this.drawable = drawable;
    this.hidden = hidden;
    this.contents = contents;
    if (transformFactory != null) {
      // Adding the animations to the parent layer lets them advance with the layer's progress, and
      // listening to them makes each value change invalidate the drawable through onValueChanged.
      transform = transformFactory.createAnimation();
      transform.addAnimationsToLayer(parentLayer);
      transform.addListener(this);
    }

    List<ListenerContent> toRemove = new ArrayList<>();

    // Collects ListenerContent children from the end backwards, so the list holds them in reverse
    // order.
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof ListenerContent) {
        toRemove.add((ListenerContent) content);
      }
    }

    // Walking the reversed list backwards calls attachContents in the children's original order.
    // Each call gets a fresh iterator placed after the last element, so the child can step
    // backwards through its siblings with previous(). For contents A(listener), B, C(listener) the
    // calls go to A, then C.
    for (int i = toRemove.size() - 1; i >= 0; i--) {
      ListenerContent contentToRemove = toRemove.get(i);
      contentToRemove.attachContents(contents.listIterator(contents.size()));
    }
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }

  /**
   * Children are visited last to first. Each one gets the outer contents plus the siblings after
   * it as "before", and a subList view of the siblings before it as "after". For children A, B, C:
   * C gets before = outer, after = [A, B]; B gets outer + [C] and [A]; A gets outer + [C, B] and
   * [].
   */
  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    List<Content> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
    myContentsBefore.addAll(contentsBefore);
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      content.setContents(myContentsBefore, contents.subList(0, i));
      myContentsBefore.add(content);
    }
  }

  @Override public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {
    // Only the group transform takes value callbacks here; children register their own through key
    // path resolution.
    if (transform != null) {
      transform.applyValueCallback(property, callback);
    }
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    if (!keyPath.matches(getName(), depth)) {
      return;
    }
    // A group named "__container" adds no key segment and never matches itself, but its children
    // are still searched.
    if (!"__container".equals(getName())) {
      currentPartialKeyPath = currentPartialKeyPath.addKey(getName());

      if (keyPath.fullyResolvesTo(getName(), depth)) {
        accumulator.add(currentPartialKeyPath.resolve(this));
      }
    }

    if (keyPath.propagateToChildren(getName(), depth)) {
      // The depth grows by whatever the key path says, so children match the next segment or reuse
      // a wildcard.
      depth += keyPath.incrementDepthBy(getName(), depth);

      for (int i = 0; i < contents.size(); i++) {
        Content content = contents.get(i);
        if (content instanceof KeyPathElementContent) {
          ((KeyPathElementContent) content).resolveKeyPath(
              keyPath, depth, accumulator, currentPartialKeyPath);
        }
      }
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Bounds are measured in the parent's space with the group transform applied on the child
    // side, since preConcat makes it act before the parent matrix.
    matrix.set(parentMatrix);
    if (transform != null) {
      matrix.preConcat(transform.getMatrix());
    }
    // Cleared once before the loop; each drawing child writes its own bounds into it before it is
    // merged into outBounds.
    contentBounds.set(0, 0, 0, 0);
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof DrawingContent) {
        ((DrawingContent) content).getBounds(contentBounds, matrix, applyParents);
        outBounds.union(contentBounds);
      }
    }
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    matrix.set(parentMatrix);
    if (transform != null) {
      matrix.preConcat(transform.getMatrix());

      // Transform opacity runs from 0 to 100 and is missing when no opacity is animated, in which
      // case it is treated as 100.
      int opacity =
          transform.getOpacity() == null ? 100 : transform.getOpacity().getValue();
      // Scales the incoming 0..255 alpha by the opacity percentage and truncates. With opacity 50
      // and parentAlpha 255: 50 / 100 * 255 / 255 * 255 = 127.5, stored as 127.
      parentAlpha = (int) (opacity / 100f * parentAlpha / 255f * 255);
    }

    // An offscreen layer is used only when the drawable enables layer opacity, two or more
    // children draw, and the alpha is not fully opaque. The group's alpha is then applied once to
    // the merged result instead of to each child, so overlapping children do not show through one
    // another.
    boolean drawingWithOffscreenLayer = drawable.isApplyingOpacityToLayersEnabled()
        && hasMultipleDrawingContents() && parentAlpha != 255;
    if (drawingWithOffscreenLayer) {
      bounds.set(0, 0, 0, 0);
      getBounds(bounds, matrix, true);
      paint.setAlpha(parentAlpha);
      Utils.saveLayerCompat(canvas, bounds, paint);
    }

    if (drawingWithOffscreenLayer) {
      // The layer's paint already carries the alpha, so the children draw opaque inside it;
      // otherwise the alpha would be applied twice.
      parentAlpha = 255;
    }
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof DrawingContent) {
        ((DrawingContent) content).draw(canvas, matrix, parentAlpha);
      }
    }

    if (drawingWithOffscreenLayer) {
      // Balances the saveLayer above; it runs only when a layer was saved.
      canvas.restore();
    }
  }

  private boolean hasMultipleDrawingContents() {
    int count = 0;
    for (int i = 0; i < contents.size(); i++) {
      // The short-circuit means count only grows for drawing children, and the scan stops at the
      // second one.
      if (contents.get(i) instanceof DrawingContent && ++count >= 2) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getName() {
    return name;
  }

    @Override
    public Path getPath() {
        // The path uses only the group's own transform, not a parent matrix, so it is in the
        // parent's local space.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();
        if (hidden) {
            return path;
        }

        // Child paths are appended last to first, each mapped through the group transform.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }

  public List<PathContent> getPathDrawables() {
    // Filled once from the contents; a later change to the contents list is not reflected.
    if (pathDrawables == null) {
      pathDrawables = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        Content content = contents.get(i);
        if (content instanceof PathContent) {
          pathDrawables.add((PathContent) content);
        }
      }
    }
    return pathDrawables;
  }

    public Matrix getTransformMatrix() {
    // Returns the transform's own matrix object, or the shared scratch matrix reset to identity,
    // so callers should copy it rather than keep it.
    if (transform != null) {
      return transform.getMatrix();
    }
    matrix.reset();
    return matrix;
  }
}
