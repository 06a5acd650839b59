/*
 * Keeps non-empty records: those with any of the first three ids go to the front, newest first,
 * and the rest go to the back in arrival order. toJson then picks one record to serialize.
 */
package cn.zenbedex.android.identifier;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecordBatch {
    private List<Record> records = new ArrayList<>();
    /**
     * 推送的id数据是否可用
     */
    private boolean hasAnyId = false;

    public JSONObject toJson() {
        if (records.isEmpty()) {
            return null;
        }
        Record r = null;
        for (Record i : records) {
            // If any record had an id, this picks the first one with id1; otherwise it picks the
            // first with a udid. For example, with one record holding only id2 and one holding
            // only id5, hasAnyId is true and neither has id1, so the result is an empty object.
            if ((i != null && ((hasAnyId() && i.id1 != null)
                    || (!hasAnyId() && i.id5 != null)))) {
                r = i;
                break;
            }
        }
        return r != null ? r.toJson() : new JSONObject();
    }

    public void add(Record record) {
        if (record != null && !record.isEmpty()) {
            if (record.hasAnyId()) {
                records.add(0, record);
            } else {
                records.add(record);
            }
            hasAnyId |= record.hasAnyId();
        }
    }

    public boolean hasAnyId() {
        return hasAnyId;
    }
}
