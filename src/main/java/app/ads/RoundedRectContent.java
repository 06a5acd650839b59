/*
 * Draws an animated rounded rectangle for a Lottie layer. The constructor turns the shape's
 * position, size and corner radius into keyframe animations, registers them on the layer so it
 * drives their progress, and listens to each; any change clears the cache flag and asks the
 * drawable to redraw. getPath rebuilds the outline on its next call and returns the cached Path
 * until the next change. Trim paths collected in setContents are applied to each rebuilt path, and
 * value callbacks can override size, position or radius.
 */
package app.ads;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class RoundedRectContent implements BaseKeyframeAnimation.AnimationListener, KeyPathElementContent, PathContent {
   private final String name;
   private final boolean hidden;
   private final LottieDrawable lottieDrawable;
   private final BaseKeyframeAnimation<?, PointF> position;
   private final BaseKeyframeAnimation<?, PointF> size;
   private final BaseKeyframeAnimation<?, Float> cornerRadius;
   private final Path path = new Path();
   private final RectF rect = new RectF();
   private TrimPaths trimPaths = new TrimPaths();
   /**
    * True means path already holds the current geometry; invalidate sets it false and getPath sets
    * it true after rebuilding.
    */
   private boolean dirty;

   public RoundedRectContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rect) {
      this.name = rect.getName();
      this.hidden = rect.isHidden();
      this.lottieDrawable = lottieDrawable;
      this.position = rect.getPosition().createAnimation();
      this.size = rect.getSize().createAnimation();
      this.cornerRadius = rect.getCornerRadius().createAnimation();
      layer.addAnimation(this.position);
      layer.addAnimation(this.size);
      layer.addAnimation(this.cornerRadius);
      this.position.addUpdateListener(this);
      this.size.addUpdateListener(this);
      this.cornerRadius.addUpdateListener(this);
   }

   private void invalidate() {
      // The flag is cleared before the redraw request so that redraw rebuilds the path rather than
      // reusing the old one.
      this.dirty = false;
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public void onValueChanged() {
      this.invalidate();
   }

   @Override
   public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
      // Only trim paths placed before this shape that trim simultaneously are kept; listening to
      // each makes a trim change invalidate the path too.
      for(int i = 0; i < contentsBefore.size(); ++i) {
         Content content = contentsBefore.get(i);
         if (content instanceof TrimPathContent) {
            TrimPathContent trimPath = (TrimPathContent)content;
            if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
               this.trimPaths.addTrimPath(trimPath);
               trimPath.setListener(this);
            }
         }
      }
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
      // Properties are matched by identity against the LottieProperty constants and others are
      // ignored; the unchecked casts assume the callback type fits the property.
      if (property == LottieProperty.RECTANGLE_SIZE) {
         this.size.setValueCallback((LottieValueCallback<PointF>)callback);
      } else if (property == LottieProperty.POSITION) {
         this.position.setValueCallback((LottieValueCallback<PointF>)callback);
      } else if (property == LottieProperty.CORNER_RADIUS) {
         this.cornerRadius.setValueCallback((LottieValueCallback<Float>)callback);
      }
   }

   @Override
   public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
      MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public Path getPath() {
      if (this.dirty) {
         return this.path;
      } else {
         this.path.reset();
         // A hidden shape caches an empty path, so nothing is drawn until a value change clears
         // the flag.
         if (this.hidden) {
            this.dirty = true;
            return this.path;
         } else {
            PointF size = this.size.getValue();
            float halfWidth = size.x / 2.0F;
            float halfHeight = size.y / 2.0F;
            BaseKeyframeAnimation<?, Float> cornerRadiusAnimation = this.cornerRadius;
            float radius = cornerRadiusAnimation == null ? 0.0F : ((FloatKeyframeAnimation)cornerRadiusAnimation).getFloatValue();
            // The radius is clamped to half the shorter side: size 100x40 with radius 30 gives
            // halfWidth 50, halfHeight 20, so radius becomes 20 and each short side becomes a full
            // semicircle.
            float maxRadius = Math.min(halfWidth, halfHeight);
            if (radius > maxRadius) {
               radius = maxRadius;
            }

            // position is the rectangle's center. With position (10,10), size 100x40 and radius 8,
            // the path starts at (60,-2) on the right edge and runs down to (60,22).
            PointF position = this.position.getValue();
            this.path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
            this.path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
            if (radius > 0.0F) {
               // Each corner arc is drawn in a 2r square in that corner; here the bottom-right
               // square is (44,14)-(60,30), swept from 0 to 90 degrees, which on a y-down canvas
               // turns from the right edge onto the bottom edge.
               this.rect.set(position.x + halfWidth - radius * 2.0F, position.y + halfHeight - radius * 2.0F, position.x + halfWidth, position.y + halfHeight);
               this.path.arcTo(this.rect, 0.0F, 90.0F, false);
            }

            // The outline goes on clockwise on screen: bottom edge leftward, left edge up, top
            // edge rightward, each followed by the corner arc that starts at 90, 180 or 270
            // degrees.
            this.path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
            if (radius > 0.0F) {
               this.rect.set(position.x - halfWidth, position.y + halfHeight - radius * 2.0F, position.x - halfWidth + radius * 2.0F, position.y + halfHeight);
               this.path.arcTo(this.rect, 90.0F, 90.0F, false);
            }

            this.path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
            if (radius > 0.0F) {
               this.rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + radius * 2.0F, position.y - halfHeight + radius * 2.0F);
               this.path.arcTo(this.rect, 180.0F, 90.0F, false);
            }

            this.path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
            if (radius > 0.0F) {
               this.rect.set(position.x + halfWidth - radius * 2.0F, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + radius * 2.0F);
               this.path.arcTo(this.rect, 270.0F, 90.0F, false);
            }

            this.path.close();
            // Trimming acts on the closed outline, and the flag is set only once the path is
            // complete.
            this.trimPaths.apply(this.path);
            this.dirty = true;
            return this.path;
         }
      }
   }
}
