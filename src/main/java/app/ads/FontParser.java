/*
 * Reads one font description object from a streaming JSON reader. It matches field names by
 * position against a fixed list and builds a font from the family, name, style and ascent it
 * finds.
 */
package app.ads;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FontParser {
    private static final JsonReader.Options FONT_OPTIONS = JsonReader.Options.of(
            "fFamily", "fName", "fStyle", "ascent");
    
    private FontParser() {
    }
    
    public static Font parseFont(JsonReader reader) throws IOException {
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0.0f;
        
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, so cases 0 to 3 follow the
            // order in FONT_OPTIONS. Any other name falls to the default branch, which skips both
            // the name and its value.
            switch (reader.selectName(FONT_OPTIONS)) {
                case 0:
                    family = reader.nextString();
                    break;
                case 1:
                    name = reader.nextString();
                    break;
                case 2:
                    style = reader.nextString();
                    break;
                case 3:
                    ascent = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Fields missing from the object stay null, and ascent stays 0.
        return new Font(family, name, style, ascent);
    }
}
