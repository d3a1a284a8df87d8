/*
 * Wraps one SQLite table of cache records. open() gets a database through PushDbHelper; the three
 * query methods build WHERE text from entries of the static string table plus numeric arguments
 * and return cursors moved to their first row; updateRecord rewrites every column for one message
 * id; readRecord copies a cursor row into a CacheRecord. open() must run before any query, update
 * or close, because only open() assigns the database field those calls use. The static block fills
 * strings and columnNames once, when the class loads.
 */
package cn.jpush.android.popup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.util.Logger;

public final class PushDbManager {
	/**
	 * Table name, column names and WHERE fragments, filled by the static block; index 1 is the
	 * table name that every query and the update use.
	 */
	private static String[] strings;
	
	/**
	 * Projection for every query; slots 1 to 7 hold strings[3], [8], [5], [4], [7], [9] and [6],
	 * the same keys updateRecord writes, so readRecord's positions 1 to 7 line up with them.
	 */
	public static final String[] columnNames;
	
	private Context context;
	private SQLiteDatabase database;
	private PushDbHelper dbHelper;
	
	public PushDbManager(Context context) {
		this.context = context;
	}
	
	/**
	 * Reads columns by position, so the cursor must come from a query that uses columnNames and
	 * already sit on a row, as the query methods arrange with moveToFirst. A null or empty cursor
	 * only logs. A null cacheRecord is replaced by a local object that is not returned, so callers
	 * see values only in an instance they pass in.
	 */
	public static void readRecord(Cursor cursor, CacheRecord cacheRecord) {
		if (cursor != null && cursor.getCount() != 0) {
		      if (cacheRecord == null)
		        cacheRecord = new CacheRecord();
		      cacheRecord.setMessageId(cursor.getLong(1));
		      cacheRecord.setType(cursor.getInt(2));
		      cacheRecord.setStatus(cursor.getInt(3));
		      cacheRecord.setRetryCount(cursor.getInt(4));
		      cacheRecord.setContent(cursor.getString(5));
		      cacheRecord.setStartTime(cursor.getLong(6));
		      cacheRecord.setEndTime(cursor.getLong(7));
		      String.valueOf(cacheRecord);
		      Logger.debug();
		} else {
			Logger.trace();
		}
	}
	
	/**
	 * Appends id and time straight into the clause text between fragments strings[10] and
	 * strings[2], with no bind arguments. When no row matches, moveToFirst leaves the cursor
	 * before the first row, so callers must check getCount before reading.
	 */
	public final Cursor queryById(int id, long time) {
		String where = new StringBuilder(strings[10]).append(id).append(strings[2]).append("").append(time).toString();
		Cursor cursor = database.query(true, strings[1], columnNames, where, null, null, null, null, null);
		
		if (cursor != null) {
			cursor.moveToFirst();
		}
		
		return cursor;
	}
	
	/**
	 * The clause is strings[11], then messageId, then strings[13] and strings[12], in that order.
	 */
	public final Cursor queryPending(long messageId, int state) {
		String where = new StringBuilder(strings[11]).append(messageId).append(strings[13]).append(strings[12]).toString();
		Cursor cursor = database.query(true, strings[1], columnNames, where, null, null, null, null, null);
		
		if (cursor != null) {
			cursor.moveToFirst();
		}
		
		return cursor;
	}
	
	public final Cursor queryByIdWithOffset(long time, long timeout) {
		// The first value is the sum: time 1000 and timeout 500 give 1500 after strings[0], then
		// strings[2] and 1000.
		String where = new StringBuilder(strings[0]).append(timeout + time).append(strings[2]).append("").append(time).toString();
		Cursor cursor = database.query(true, strings[1], columnNames, where, null, null, null, null, null);
		
		if (cursor != null) {
			cursor.moveToFirst();
		}
		
		return cursor;
	}
	
	/**
	 * A new helper is built on each call and no earlier handle is closed here, so each open should
	 * be paired with close.
	 */
	public final void open() {
		dbHelper = new PushDbHelper(context);
		
		try {
			database = dbHelper.getWritableDatabase();
			return;
		} catch (Exception e) {
			// Reached only when the writable open throws; later updates then run on the readable
			// handle.
			database = dbHelper.getReadableDatabase();
		}
	}
	
	/**
	 * Matches rows by strings[11] plus messageId and overwrites all seven columns, the id
	 * included. It never inserts: it returns false when no row has that id and true when at least
	 * one row changed.
	 */
	public final boolean updateRecord(long messageId, int type, int status, int retryCount, String content, long startTime, long endTime) {
		String where = new StringBuilder(strings[11]).append(messageId).toString();
		ContentValues values = new ContentValues();
		values.put(strings[3], Long.valueOf(messageId));
		values.put(strings[8], Integer.valueOf(type));
		values.put(strings[5], Integer.valueOf(status));
		values.put(strings[4], Integer.valueOf(retryCount));
		values.put(strings[7], content);
		values.put(strings[9], Long.valueOf(startTime));
		values.put(strings[6], Long.valueOf(endTime));

		if (database.update(strings[1], values, where, null) > 0) {
			return true;
		}
		
		return false;
	}
	
	public final void close() {
		// Throws NullPointerException if open() has not run.
		database.close();
	}
	
	// Decodes the XOR-obfuscated string table, then builds the column list from it.
	static {
		// Each pass turns encoded into chars, combines every char with a key chosen by its
		// position modulo 5, interns the result and stores it at index. stage picks the next slot:
		// stage -1 fills slot 0, and stages 0 to 13 fill slots 1 to 14.
		String[] decoded = new String[15];
		int index = 0;
		String encoded = "";
		int stage = -1;
		
		decodeLoop: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int phase;
			
			if (length <= 1) {
				phase = 0;
			} else {
				phase = 1;
			}
			
			while (true) {
				if (phase == 0) {
					int keyPos = pos;
					char[] buffer = chars;
					
					while (true) {
						char ch = buffer[pos];
						int key;
						
						switch (keyPos % 5) {
							case 0:
								key = 104;
								break;
							case 1:
								key = 16;
								break;
							case 2:
								key = 61;
								break;
							case 3:
								key = 127;
								break;
							default:
								key = 21;
								break;
						}
						
						// The key repeats every five positions, so positions 0 and 5 both use 104.
						buffer[pos] = (char) (key ^ ch);
						pos = keyPos + 1;
						
						if (length != 0) {
							break;
						}
						
						buffer = chars;
						keyPos = pos;
						pos = length;
					}
					
					phase = 1;
					continue;
				}
				
				if (length <= pos) {
					String value = new String(chars).intern();
					
					switch (stage) {
						case 0:
							decoded[index] = value;
							index = 2;
							encoded = "";
							stage = 1;
							continue decodeLoop;
						case 1:
							decoded[index] = value;
							index = 3;
							encoded = "";
							stage = 2;
							continue decodeLoop;
						case 2:
							decoded[index] = value;
							index = 4;
							encoded = "";
							stage = 3;
							continue decodeLoop;
						case 3:
							decoded[index] = value;
							index = 5;
							encoded = "";
							stage = 4;
							continue decodeLoop;
						case 4:
							decoded[index] = value;
							index = 6;
							encoded = "";
							stage = 5;
							continue decodeLoop;
						case 5:
							decoded[index] = value;
							index = 7;
							encoded = "";
							stage = 6;
							continue decodeLoop;
						case 6:
							decoded[index] = value;
							index = 8;
							encoded = "";
							stage = 7;
							continue decodeLoop;
						case 7:
							decoded[index] = value;
							index = 9;
							encoded = "";
							stage = 8;
							continue decodeLoop;
						case 8:
							decoded[index] = value;
							index = 10;
							encoded = "";
							stage = 9;
							continue decodeLoop;
						case 9:
							decoded[index] = value;
							index = 11;
							encoded = "";
							stage = 10;
							continue decodeLoop;
						case 10:
							decoded[index] = value;
							index = 12;
							encoded = "";
							stage = 11;
							continue decodeLoop;
						case 11:
							decoded[index] = value;
							index = 13;
							encoded = "";
							stage = 12;
							continue decodeLoop;
						case 12:
							decoded[index] = value;
							index = 14;
							encoded = "";
							stage = 13;
							continue decodeLoop;
						case 13:
							decoded[index] = value;
							// Once all 15 entries are stored, that array becomes strings, and a
							// new 8-slot array is started for columnNames.
							strings = decoded;
							decoded = new String[8];
							index = 0;
							encoded = "";
							stage = 14;
							continue decodeLoop;
						case 14:
							decoded[index] = value;
							// Slots 1 to 7 reuse already decoded column names, which keeps the
							// projection and the ContentValues keys identical.
							decoded[1] = strings[3];
							decoded[2] = strings[8];
							decoded[3] = strings[5];
							decoded[4] = strings[4];
							decoded[5] = strings[7];
							decoded[6] = strings[9];
							decoded[7] = strings[6];
							columnNames = decoded;
							break decodeLoop;
						default:
							decoded[index] = value;
							index = 1;
							encoded = "";
							stage = 0;
							continue decodeLoop;
					}
				}
				
				phase = 0;
			}
		}
	}
}
