/*
 * Exercises the app's Lottie content and animation classes against real Lottie model types,
 * drawing into ARGB bitmaps with Robolectric's native graphics so that pixels can be read back. A
 * minimal JSON composition supplies the CompositionLayer that the content classes need. Animatable
 * values are built from single still keyframes, so every property has one fixed value. The other
 * tests cover font parsing from a Lottie JsonReader, keyframe choice as progress moves, point
 * interpolation from frame info, and ValueStore's running means.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.core.util.Pair;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Lottie parts joined to lottie 4.2.2: parsing, keyframe progress, drawing a shape group. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LottiePartsTest {
    /**
     * Minimal composition: 30 fps, frames 0 to 30, 100 by 100, one layer of type 3 with an empty
     * transform, just enough to build a CompositionLayer.
     */
    private static final String COMPOSITION = "{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,"
            + "\"layers\":[{\"ty\":3,\"ind\":1,\"nm\":\"null\",\"ip\":0,\"op\":30,\"st\":0,\"ks\":{}}]}";

    /**
     * Wraps the JSON bytes in an okio buffer, the source type that Lottie's JsonReader reads from.
     */
    private static JsonReader reader(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes()))));
    }

    /**
     * A keyframe built from a single value has nothing to move towards, so the property keeps that
     * value at every progress.
     */
    private static <T> List<Keyframe<T>> still(T value) {
        return Collections.singletonList(new Keyframe<>(value));
    }

    @Test
    public void shapeGroupDrawsItsFilledRectangleIntoABitmap() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(COMPOSITION, null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        CompositionLayer layer = new CompositionLayer(drawable, composition.getLayers().get(0),
                composition.getLayers(), composition);
        // The rectangle is centred at (50, 50) with size 40 by 40, so it covers 30 to 70 on both
        // axes; it gets a red fill at opacity 100 and is drawn with an identity matrix and alpha
        // 255.
        RectangleShape rect = new RectangleShape("rect", new AnimatablePointValue(still(new PointF(50, 50))),
                new AnimatablePointValue(still(new PointF(40, 40))), new AnimatableFloatValue(still(0f)), false);
        ShapeFill fill = new ShapeFill("fill", true, Path.FillType.WINDING,
                new AnimatableColorValue(still(Color.RED)), new AnimatableIntegerValue(still(100)), false);
        List<ContentModel> items = Arrays.asList(rect, fill, new AnimatableTransform());
        ContentGroup group = new ContentGroup(drawable, layer, new ShapeGroup("group", items, false));
        // setContents runs before draw, with empty lists for the contents before and after the
        // group.
        group.setContents(new ArrayList<>(), new ArrayList<>());

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        group.draw(new Canvas(bitmap), new Matrix(), 255);

        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // (31, 69) lies just inside the lower-left corner and is filled because the roundness is
        // 0; (20, 50) is 10 px left of the edge at 30.
        assertEquals(Color.RED, bitmap.getPixel(31, 69));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(20, 50));
        assertEquals("group", group.getName());
    }

    @Test
    public void roundedRectPathLeavesItsCornersOpen() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(COMPOSITION, null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        CompositionLayer layer = new CompositionLayer(drawable, composition.getLayers().get(0),
                composition.getLayers(), composition);
        // The same 40 by 40 rectangle with roundness 10, its path drawn directly with a blue
        // paint.
        RectangleShape shape = new RectangleShape("rounded", new AnimatablePointValue(still(new PointF(50, 50))),
                new AnimatablePointValue(still(new PointF(40, 40))), new AnimatableFloatValue(still(10f)), false);
        RoundedRectContent content = new RoundedRectContent(drawable, layer, shape);
        content.setContents(new ArrayList<>(), new ArrayList<>());

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(bitmap).drawPath(content.getPath(), paint);

        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
        // (31, 50) is on the straight left edge, inside. (31, 31) is about 12.7 px from the corner
        // arc's centre at (40, 40), beyond radius 10, and (68, 68) is about 11.3 px from (60, 60),
        // so both stay transparent.
        assertEquals(Color.BLUE, bitmap.getPixel(31, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(31, 31));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(68, 68));
    }

    @Test
    public void hiddenGroupDrawsNothing() {
        // Built with the hidden flag true, no contents and a null layer and transform; draw must
        // leave the bitmap untouched and the path is empty.
        ContentGroup group = new ContentGroup(new LottieDrawable(), null, "hidden", true, new ArrayList<>(), null);
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        group.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(5, 5));
        assertTrue(group.getPath().isEmpty());
    }

    @Test
    public void fontParserReadsTheFontEntry() throws Exception {
        // The entry also carries ascent and an unknown key x; the parser reads family, name and
        // style and gets past the rest without failing.
        Font font = FontParser.parseFont(reader(
                "{\"fFamily\":\"Sans\",\"fName\":\"Sans-Bold\",\"fStyle\":\"Bold\",\"ascent\":72.5,\"x\":1}"));
        assertEquals("Sans", font.getFamily());
        assertEquals("Sans-Bold", font.getName());
        assertEquals("Bold", font.getStyle());
    }

    @Test
    public void shapeAnimationHoldsEachKeyframesStartShapeAndMovesOn() {
        ShapeData first = new ShapeData();
        ShapeData second = new ShapeData();
        LottieComposition composition = new LottieComposition();
        // The composition spans frames 0 to 10 at 30 fps, so progress p maps to frame 10·p.
        composition.init(new android.graphics.Rect(0, 0, 10, 10), 0f, 10f, 30f, new ArrayList<>(),
                new androidx.collection.LongSparseArray<>(), new java.util.HashMap<>(), new java.util.HashMap<>(),
                new androidx.collection.SparseArrayCompat<>(), new java.util.HashMap<>(), new ArrayList<>());
        // Two keyframes with no interpolator: frames 0 to 5 go from first to second, and frames 5
        // to 10 go back; the asserts show that each keyframe holds its start shape.
        List<Keyframe<ShapeData>> keyframes = Arrays.asList(
                new Keyframe<>(composition, first, second, null, 0f, 5f),
                new Keyframe<>(composition, second, first, null, 5f, 10f));
        ShapeKeyframeAnimation animation = new ShapeKeyframeFactory(keyframes).createAnimation();
        int[] updates = {0};
        animation.addListener(() -> updates[0]++);

        // Progress 0 is frame 0, in the first keyframe, whose start shape is first; progress 0.7
        // is frame 7, in the second keyframe, whose start shape is second.
        assertSame(first, animation.getValue());
        animation.setProgress(0.7f);
        assertSame(second, animation.getValue());
        // Progress 2 is clamped to 1, frame 10, still in the second keyframe; each of the two
        // setProgress calls notified the listener once.
        animation.setProgress(2f);
        assertEquals(1f, animation.getProgress(), 0f);
        assertEquals(2, updates[0]);
        assertSame(second, animation.getValue());
    }

    @Test
    public void pointCallbacksInterpolateBetweenTheFramePoints() {
        // Frame info for frames 0 to 10, from (0, 0) to (10, 20), with linear and interpolated
        // keyframe progress 0.5 and overall progress 0.25.
        LottieFrameInfo<PointF> frame = new LottieFrameInfo<PointF>()
                .set(0f, 10f, new PointF(0, 0), new PointF(10, 20), 0.5f, 0.5f, 0.25f);
        // Halfway from (0, 0) to (10, 20) is (5, 10); adding the callback's (1, 1) gives (6, 11).
        PointF moved = new PointValueCallback(new PointF(1, 1)).getValue(frame);
        assertEquals(6f, moved.x, 0f);
        assertEquals(11f, moved.y, 0f);

        // PointKeyframe's own points, (0, 0) to (8, 4), are taken at 0.25, the overall progress:
        // 8·0.25 = 2 and 4·0.25 = 1.
        PointF between = new PointKeyframe(new PointF(0, 0), new PointF(8, 4)).getValue(frame);
        assertEquals(2f, between.x, 0f);
        assertEquals(1f, between.y, 0f);
    }

    @Test
    public void valueStoreKeepsMeansLargestFirstAndTellsListenersOfTheRoot() {
        ValueStore store = new ValueStore();
        float[] root = {0f};
        store.addListener(value -> root[0] = value);
        // Before setEnabled(true), updates are dropped and nothing is stored.
        store.updateValue("a", 1f);
        assertEquals(0, store.getSortedValues().size());

        store.setEnabled(true);
        // The enabled updates give "a" a mean of (2 + 4) / 2 = 3, where counting the dropped 1
        // would have made it 7/3; "__container" gets 5, sorts ahead of "a" as the larger mean, and
        // the listener ends up holding 5.
        store.updateValue("a", 2f);
        store.updateValue("a", 4f);
        store.updateValue("__container", 5f);
        List<Pair<String, Float>> values = store.getSortedValues();
        assertEquals("__container", values.get(0).first);
        assertEquals(3f, values.get(1).second, 0f);
        assertEquals(5f, root[0], 0f);
    }
}
