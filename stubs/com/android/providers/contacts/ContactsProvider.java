// Stand-in for the device's contacts store (authority com.android.contacts): a small
// ContentProvider over an in-memory SQLite database, filled through its own insert().
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps contacts and their data rows (phones, photos) in memory, one database per provider
 * instance. Answers:
 * <ul>
 * <li>{@code Contacts.CONTENT_URI}: the contacts (_id, display_name, photo_id, has_phone_number);</li>
 * <li>{@code Contacts.CONTENT_URI/<id>}: the contact with that _id;</li>
 * <li>{@code Data.CONTENT_URI}: all data rows (_id, contact_id, mimetype, data1, data2, data15);</li>
 * <li>{@code Data.CONTENT_URI/<id>}: the data row with that _id;</li>
 * <li>{@code Phone.CONTENT_URI}: the data rows whose mimetype is {@code Phone.CONTENT_ITEM_TYPE}.</li>
 * </ul>
 * Projections, selections, arguments and sort orders pass through to SQL. Register it as a device
 * has it: {@code Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY)}.
 */
public class ContactsProvider extends ContentProvider {
    private static final String CONTACTS_TABLE = "contacts";
    private static final String DATA_TABLE = "data";

    private static final int CONTACTS = 1;
    private static final int CONTACT_ID = 2;
    private static final int DATA = 3;
    private static final int DATA_ID = 4;
    private static final int PHONES = 5;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/#", DATA_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + CONTACTS_TABLE + " ("
                + Contacts._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Contacts.DISPLAY_NAME + " TEXT, "
                + Contacts.PHOTO_ID + " INTEGER, "
                + Contacts.HAS_PHONE_NUMBER + " INTEGER NOT NULL DEFAULT 0)");
        // data1, data2 and data15 have no declared type, so each value keeps the type it was given.
        db.execSQL("CREATE TABLE " + DATA_TABLE + " ("
                + Data._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Data.CONTACT_ID + " INTEGER REFERENCES " + CONTACTS_TABLE + "(" + Contacts._ID + "), "
                + Data.MIMETYPE + " TEXT, "
                + Data.DATA1 + ", "
                + Data.DATA2 + ", "
                + Data.DATA15 + ")");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Where where = where(uri, selection, selectionArgs);
        Cursor cursor = db.query(where.table, projection, where.clause, where.args, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** Adds a contact (display_name, photo_id, has_phone_number) or a data row (contact_id, mimetype, data1, data2, data15). */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                table = CONTACTS_TABLE;
                break;
            case DATA:
                table = DATA_TABLE;
                break;
            default:
                throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        long id = db.insertOrThrow(table, null, values);
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Where where = where(uri, selection, selectionArgs);
        int count = db.update(where.table, values, where.clause, where.args);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Where where = where(uri, selection, selectionArgs);
        int count = db.delete(where.table, where.clause, where.args);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The table and WHERE clause for a uri: the uri's own condition ANDed with the caller's. */
    private static Where where(Uri uri, String selection, String[] selectionArgs) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return new Where(CONTACTS_TABLE, null, null, selection, selectionArgs);
            case CONTACT_ID:
                return new Where(CONTACTS_TABLE, Contacts._ID + "=?", uri.getLastPathSegment(),
                        selection, selectionArgs);
            case DATA:
                return new Where(DATA_TABLE, null, null, selection, selectionArgs);
            case DATA_ID:
                return new Where(DATA_TABLE, Data._ID + "=?", uri.getLastPathSegment(),
                        selection, selectionArgs);
            case PHONES:
                return new Where(DATA_TABLE, Data.MIMETYPE + "=?", Phone.CONTENT_ITEM_TYPE,
                        selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    /** A table with a WHERE clause and its arguments. */
    private static final class Where {
        final String table;
        final String clause;
        final String[] args;

        Where(String table, String own, String ownArg, String selection, String[] selectionArgs) {
            this.table = table;
            List<String> all = new ArrayList<>();
            if (own == null) {
                clause = selection;
            } else {
                all.add(ownArg);
                clause = selection == null ? own : own + " AND (" + selection + ")";
            }
            if (selectionArgs != null) {
                all.addAll(Arrays.asList(selectionArgs));
            }
            args = all.isEmpty() ? null : all.toArray(new String[0]);
        }
    }
}
