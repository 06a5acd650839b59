/*
 * Parses one shape object. It scans fields until the type string appears, recording an integer
 * field if one comes earlier, then hands the same open object to the parser for that type.
 * Whatever that parser leaves unread is skipped before the object is closed.
 */
package app.ads;

import androidx.annotation.Nullable;

import java.io.IOException;

// 形状（Shape）元素解析注册器
// 根据 JSON 中的类型字段选择对应的 shape 解析器，构造 ContentFactory 实例
public class ShapeParserRegistry {

    private static JsonReader.Options nameOptions = JsonReader.Options.of("", "");

    private ShapeParserRegistry() {
    }

    @Nullable
    public static ContentFactory parseShape(JsonReader reader, AnimationComposition composition) throws IOException {
        ContentFactory shape = null;

        String shapeTypeStr = null;
        // The value 2 is used when the integer field does not come before the type field. Only the
        // ellipse parser receives this value.
        int hd = 2;

        reader.beginObject();
        loop:
        while (reader.hasNext()) {
            switch (reader.selectName(nameOptions)) {
                case 0:
                    shapeTypeStr = reader.nextString();
                    // Stopping at the type leaves the rest of the object for the type parser. An
                    // integer field that comes after the type is never read by this loop.
                    break loop;
                case 1:
                    hd = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // An object with no type field yields null, and ShapeGroupParser drops it.
        if (shapeTypeStr == null) {
            return null;
        }

        // Example: type "rc" goes to RectangleParser. An unlisted type only logs a warning and
        // leaves shape null.
        switch (shapeTypeStr) {
            case "el":
                shape = EllipseParser.parse(reader, composition, hd);
                break;
            case "gf":
                // 渐变填充
                shape = GradientFillParser.parse(reader, composition);
                break;
            case "gs":
                // 渐变描边
                shape = GradientStrokeParser.parse(reader, composition);
                break;
            case "tr":
                // 变换（位移、旋转、缩放等）
                shape = TransformParser.parseTransform(reader, composition);
                break;
            case "fl":
                // 纯色填充
                shape = FillParser.parse(reader, composition);
                break;
            case "st":
                // 描边
                shape = StrokeParser.parse(reader, composition);
                break;
            case "gr":
                // 形状组（嵌套）
                shape = ShapeGroupParser.parseShapeGroup(reader, composition);
                break;
            case "tm":
                // 路径裁剪
                shape = TrimPathParser.parse(reader, composition);
                break;
            case "sr":
                // 多边形/星形
                shape = PolystarParser.parse(reader, composition);
                break;
            case "sh":
                // 自定义路径
                shape = ShapePathParser.parse(reader, composition);
                break;
            case "mm":
                // 合并路径，解析后记录一条警告
                shape = MergePathsParser.parse(reader);
                composition.addWarning(
                        "Animation contains merge paths. Merge paths are only " + "supported on KitKat+ and must be manually enabled by calling " +
                                "enableMergePathsForKitKatAndAbove()."
                );
                break;
            case "rc":
                // 矩形
                shape = RectangleParser.parse(reader, composition);
                break;
            case "rp":
                // 重复器
                shape = RepeaterParser.parse(reader, composition);
                break;
            default:
                Logger3.warning("Unknown shape type " + shapeTypeStr);
        }

        // Skips whatever the type parser left unread so the object can be closed. For an unknown
        // type, this skips the whole remaining body.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        reader.endObject();
        return shape;
    }
}
