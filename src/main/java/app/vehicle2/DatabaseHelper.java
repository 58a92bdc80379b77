/*
 * Stores looked-up vehicle owner details in a SQLite table named contacts in MyDBName.db and reads
 * them back as HistoryRecord objects. insertOwner writes one row per call and getContacts returns
 * every row. Both must use the same ten column names, and those names must match both table
 * definitions.
 */
package app.vehicle2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import history.HistoryRecord;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper
{
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version bump discards all saved rows, as the table is dropped and recreated empty.
        db.execSQL("DROP TABLE IF EXISTS contacts");
        // Only id is typed; SQLite accepts the other columns without types and fills id
        // automatically on insert.
        db.execSQL("create table contacts (id integer primary key,OwnerId, OwnerName,RegNo,MakerModel, RegisterDate,FuelType,VihicalClass,AuthorityRto,EnginNo,ChasiNo)");

    }
    public  DatabaseHelper (Context context)
    {
        // Version 1; raising this number makes onUpgrade run.
        super(context, "MyDBName.db", null, 1);
    }

    public void insertOwner(String ownerId,String ownerName,String regNo,String makerModel,  String registerDate,String fuelType,String vihicalClass,String authorityRto,String enginNo,String chasiNo)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("OwnerId",ownerId);
        contentValues.put("OwnerName", ownerName);
        contentValues.put("RegNo",regNo);
        contentValues.put("MakerModel", makerModel);
        contentValues.put("RegisterDate",registerDate );
        contentValues.put("FuelType",fuelType );
        contentValues.put("VihicalClass", vihicalClass);
        contentValues.put("AuthorityRto", authorityRto);
        contentValues.put("EnginNo", enginNo);
        contentValues.put("ChasiNo", chasiNo);
        // Duplicate owners are allowed since only id is unique; a failed insert returns -1, which
        // is ignored here.
        db.insert("contacts", null, contentValues);
    }

    public ArrayList<HistoryRecord> getContacts()
    {
        ArrayList<HistoryRecord> arrayList = new ArrayList<HistoryRecord>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery( "select * from contacts", null );

        // With no rows the list comes back empty, never null.
        if(res.getCount()!=0)
        {
            while (res.moveToNext())
            {
                // Constructor arguments follow the same order as insertOwner's parameters, and
                // each column is found by name.
                HistoryRecord prop =new HistoryRecord(res.getString(res.getColumnIndex("OwnerId")),res.getString(res.getColumnIndex("OwnerName")),res.getString(res.getColumnIndex("RegNo")),res.getString(res.getColumnIndex("MakerModel")),res.getString(res.getColumnIndex("RegisterDate")),res.getString(res.getColumnIndex("FuelType")),res.getString(res.getColumnIndex("VihicalClass")),res.getString(res.getColumnIndex("AuthorityRto")),res.getString(res.getColumnIndex("EnginNo")),res.getString(res.getColumnIndex("ChasiNo")));
                arrayList.add(prop);
            }
        }
        res.close();
        return arrayList;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("create table contacts (id integer primary key,OwnerId, OwnerName,RegNo,MakerModel, RegisterDate,FuelType,VihicalClass,AuthorityRto,EnginNo,ChasiNo)");
    }
}
