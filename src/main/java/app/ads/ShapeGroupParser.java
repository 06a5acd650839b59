/*
 * Reads a shape group's fields from a JsonReader into a ShapeGroup. The three selected names give
 * the group name, the hidden flag and the array of child shapes. Each child is parsed through
 * ShapeParserRegistry, so nested groups recurse between the two classes.
 */
package app.ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// 负责将 JSON 反序列化为 ShapeGroup（形状组）
public class ShapeGroupParser {
    private static JsonReader.Options nameOptions = JsonReader.Options.of("", "", "");

    private ShapeGroupParser() {
    }

    public static ShapeGroup parseShapeGroup(JsonReader reader, AnimationComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<ContentFactory> items = new ArrayList<>();

        // The enclosing object is opened and closed by the caller, ShapeParserRegistry.parseShape,
        // so this loop only reads fields.
        while (reader.hasNext()) {
            switch (reader.selectName(nameOptions)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentFactory shape = ShapeParserRegistry.parseShape(reader, composition);
                        // A child the registry cannot build comes back null and is dropped, so
                        // items holds only parsed shapes.
                        if (shape != null) {
                            items.add(shape);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    // Unrecognised fields are skipped whole and do not affect the result.
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }

}
