/*
 * Stores serialized records as blobs in the tracker_recr table and reads them back as id-keyed row
 * maps. Every read goes through queryRows, whose rows feed getById, deleteExpired and loadBatch.
 * Deletes of chosen rows go one id at a time through deleteById. Failures mostly come back as
 * return values such as an empty list, 0, false, -1 or null.
 */
package app.emitter.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.emitter.model.ByteBatch;
import app.emitter.model.EmitterConstants;
import app.tracker.session.NetUtils;

public class TrackerRecrDao extends EmitterDao<byte[], ByteBatch> {

    //本次数据库查询限制
    private int limit;

    public TrackerRecrDao(Context context, int limit) {
        super(context);
        this.limit = limit;
    }

    @Override
    public long count() {
        long size = 0;
        try {
            // A failed count, for instance with db null, is printed and reported as 0.
            size = DatabaseUtils.queryNumEntries(db, "tracker_recr");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public List<Map<String, Object>> queryRows(String criteria, String order) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (!isOpen()) {
            return list;
        }
        Cursor cursor = null;
        try {
            // criteria is raw WHERE text and order is raw ORDER BY text, which may end in a LIMIT.
            // Columns are read by position, so EmitterConstants.COLUMNS must list id, content and
            // date in that order.
            cursor = db.query("tracker_recr", EmitterConstants.COLUMNS, criteria, null, null, null, order);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", cursor.getLong(0));
                map.put("trackContent", cursor.getBlob(1));
                map.put("trackDate", cursor.getString(2));
                cursor.moveToNext();
                list.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public boolean deleteAll() {
        try {
            if (!isOpen()) {
                return false;
            }
            // Returns true once the table has been cleared, however many rows were removed.
            return db.delete("tracker_recr", null, null) >= 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteById(long id) {
        try {
            if (!isOpen()) {
                return false;
            }
            // True only when exactly one row was removed; a missing id gives false.
            return db.delete("tracker_recr", "id" + "=" + id, null) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteByIds(List<Long> ids) {
        if (null == ids || ids.size() <= 0) {
            return false;
        }
        // Results of the single deletes are ignored, so true only means the database was open and
        // each id was tried.
        if (isOpen()) {
            for (Long id : ids) {
                deleteById(id);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteExpired() {
        if (maxAge == 0) {
            return false;
        }
        List<Long> ids = new LinkedList<Long>();
        List<Map<String, Object>> rows = queryAllAsc();
        for (Map<String, Object> row : rows) {
            String datetime = (String) row.get("trackDate");
            long timestamp = System.currentTimeMillis();
            long dateLong = NetUtils.parseDateMillis(datetime);
            long ttl = timestamp - dateLong;
            // Rows come oldest id first, so the scan stops at the first row that is young enough
            // or has no date, and only the older run before it is deleted. With maxAge 60000, rows
            // aged 90000, 70000 and 30000 ms give two deletions.
            if (TextUtils.isEmpty(datetime) || ttl <= maxAge) {
                break;
            }
            ids.add((Long) row.get("id"));
        }
        return deleteByIds(ids);
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public long insert(byte[] bytes) {
        long status = -1;
        try {
            // Empty content gives -1, and a null array throws inside the try and also gives -1.
            if (!isOpen() || bytes.length == 0) {
                return status;
            }
            // 执行插入操作
            ContentValues values = new ContentValues(2);
            values.put("trackContent", bytes);
            status = db.insert("tracker_recr", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public byte[] getById(long id) {
        List<Map<String, Object>> list = queryRows("id" + "=" + id, null);
        if (list != null && list.size() > 0) {
            Map<String, Object> map = list.get(0);
            if (null == map) {
                return null;
            }
            byte[] content = (byte[]) map.get("trackContent");
            return content;
        }
        return null;
    }

    @Override
    public ByteBatch loadBatch() {
        LinkedList<Long> ids = new LinkedList<Long>();
        ArrayList<byte[]> bytesList = new ArrayList<byte[]>();
        // Newest rows come first: with limit 50 this reads up to the 50 highest ids. ids and
        // bytesList stay index-aligned, so entry i of each describes the same row.
        List<Map<String, Object>> list = queryDescLimit(limit);
        for (Map<String, Object> map : list) {
            byte[] content = (byte[]) map.get("trackContent");
            ids.add((Long) map.get("id"));
            bytesList.add(content);
        }
        return new ByteBatch(bytesList, ids);
    }
}
