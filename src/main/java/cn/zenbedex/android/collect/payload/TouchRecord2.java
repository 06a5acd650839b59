/*
 * Holds one touch-type sample built by ReportCollector and turns it into a JSON object whose keys
 * come from decoded strings.
 */
package cn.zenbedex.android.collect.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class TouchRecord2 extends PayloadRecord {
    public final ReportCollector collector;
    private int id;
    private int first;
    private int second;
    private int x;
    private int y;
    private int extra;

    public TouchRecord2(ReportCollector collector, int id, int first, int second, int x, int y, int extra) {
        super(collector);
        this.collector = collector;
        this.id = id;
        this.first = first;
        this.second = second;
        this.x = x;
        this.y = y;
        this.extra = extra;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(ReportCollector.decode("714e63", 85), this.id);
            json.put(ReportCollector.decode("6c157e", 19), this.first);
            json.put(ReportCollector.decode("7d746f", 99), this.second);
            // Integer.MAX_VALUE in either coordinate drops both of them; the short forms from
            // collect pass 0 and 0, so those are written.
            if (!(this.x == Integer.MAX_VALUE || this.y == Integer.MAX_VALUE)) {
                json.put(ReportCollector.decode("735579", 68), this.x);
                json.put(ReportCollector.decode("73566d5f", 73), this.y);
            }
            // Integer.MIN_VALUE marks an absent optional value
            if (this.extra != Integer.MIN_VALUE) {
                json.put(ReportCollector.decode("7b196b", 3), this.extra);
            }
            // Every object also gets one fixed entry whose key and value are both decoded
            // constants.
            json.put(ReportCollector.decode("6b0d7d18", 28), ReportCollector.decode("7c3a6a36", 33));
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
