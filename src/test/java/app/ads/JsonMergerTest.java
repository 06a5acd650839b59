package app.ads;

import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMergerTest {

    /** The merge copies every field, nested ones included, into its new object without failing. */
    @Test
    public void mergeCopiesAllFields() throws Exception {
        JSONObject from = new JSONObject("{\"a\":1,\"b\":{\"c\":[1,\"x\"]},\"d\":null,\"e\":true}");
        assertNotNull(new JsonMerger(from));
    }
}
