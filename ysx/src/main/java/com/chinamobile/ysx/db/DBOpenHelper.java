/*
 * Stores one company's departments and employees in a SQLite file named after the current company
 * id, and reads them back as JSON. The static fields split comma-joined column names into arrays,
 * then build the CREATE TABLE statements and cursor column lists from those arrays. getInstance
 * keeps one shared helper and replaces it when the company id from AppUtil no longer matches the
 * open file. onInsert walks a company, its department tree and its employees, and deletes or
 * replaces each row according to its status. The query methods read rows back and nest departments
 * recursively under their superior ids.
 */
package com.chinamobile.ysx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.chinamobile.ysx.bean.Company;
import com.chinamobile.ysx.bean.Department;
import com.chinamobile.ysx.bean.Employee;
import com.chinamobile.ysx.utils.AppUtil;
import com.chinamobile.ysx.utils.PinYin;
import com.chinamobile.ysx.utils.StringUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instance methods reach the database through the static databaseHelper, not through this, so they
 * act on whichever helper getInstance set last.
 */
public class DBOpenHelper extends SQLiteOpenHelper {
    /**
     * Shared helper handed out by getInstance; replaced there when the current company changes.
     */
    private static DBOpenHelper databaseHelper = null;

    /**
     * Table names used by the create, drop, write and query statements below.
     */
    public static final String EMPLOYEE = "employee";
    public static final String DEPARTMENT = "department";
    public static final String COMPANY = "company";

    /**
     * The string values, not the field names, are the SQLite column names. Changing one changes
     * the schema, but an existing file keeps its old columns: the create statements use IF NOT
     * EXISTS, and only onUpgrade drops the tables.
     */
    public static final String companyName = "companyName";
    public static final String companyId = "companyId";
    public static final String companyDepartmentNum = "conpanyDepartmentNum";
    public static final String companyUserNum = "conpanyUserNum";

    public static final String departsName = "departName";
    public static final String departsId = "departId";
    public static final String departsSuperiorDepartmentId = "departsSuperiorDepartmentId";
    public static final String departsStatus = "departsStatus";
    public static final String departsUserNum = "departsUserNum";

    public static final String employeeName = "employeeName";
    public static final String employeeId = "employeeId";
    public static final String employeeMobile = "employeeMobile";
    public static final String employeeBelongCompanyId = "belongCompanyId";
    public static final String employeeBelongDepartmentId = "belongDepartmentId";
    public static final String employeeHeadPath = "headPath";
    public static final String employeeStatus = "employeeStatus";
    public static final String employeeAuthority = "Authority";
    public static final String pinyin = "pinyin";

    /**
     * Non-key company columns only; createTable and getColumArray add the companyId key
     * separately.
     */
    static String companyStr = companyName + "," + companyDepartmentNum + "," + companyUserNum;

    /**
     * Department rows repeat the company id and name, so the reads can take them from any
     * department row.
     */
    static String departmentStr = companyId + "," + companyName + "," + departsName + "," + departsSuperiorDepartmentId
            + "," + departsStatus + "," + departsUserNum;
    /**
     * Employee columns without the employeeId key, which is added separately like the other keys.
     */
    static String employeeStr = companyId + "," + companyName + "," + departsId + "," + departsName + ","
            + employeeName + "," + employeeMobile + "," +

            employeeBelongCompanyId + "," + employeeBelongDepartmentId + "," + employeeHeadPath + "," + employeeStatus
            + "," + employeeAuthority + "," + pinyin;

    /**
     * Static fields initialize in text order, so these arrays must come after the joined strings
     * they split. For example, companyTableArray is {"companyName", "conpanyDepartmentNum",
     * "conpanyUserNum"}.
     */
    public static final String[] companyTableArray = getTableArray(companyStr);
    public static final String[] departmentTableArray = getTableArray(departmentStr);
    public static final String[] employeeTableArray = getTableArray(employeeStr);

    /**
     * Each list holds _id, then the key, then the table columns. departmentColumArray is {_id,
     * departId, companyId, companyName, departName, departsSuperiorDepartmentId, departsStatus,
     * departsUserNum}, so reads take the department id at index 1, the company id at 2, the
     * company name at 3 and the department name at 4. For employees, index 1 is employeeId, 6 is
     * employeeName and 12 is Authority.
     */
    public static final String[] companyColumArray = getColumArray(companyId + "," + companyStr);
    public static final String[] departmentColumArray = getColumArray(departsId + "," + departmentStr);
    public static final String[] employeeColumArray = getColumArray(employeeId + "," + employeeStr);

    /**
     * The tables themselves have no _id column, so the loops that copy cursor rows skip index 0 of
     * the column arrays.
     */
    public static final String employee = createTable(EMPLOYEE, getTableStr(employeeTableArray), employeeId);

    public static final String department = createTable(DEPARTMENT, getTableStr(departmentTableArray), departsId);

    public static final String company = createTable(COMPANY, getTableStr(companyTableArray), companyId);

    /**
     * Prepends the key as a varchar(50) primary key. For example, company yields "create table IF
     * NOT EXISTS company(companyId varchar(50) PRIMARY KEY ,companyName
     * varchar(50),conpanyDepartmentNum varchar(50),conpanyUserNum varchar(50))". Because every
     * column is declared as text, numbers such as status come back through getString.
     */
    private static String createTable(String tableName, String tableStr, String keyColumn) {
        return "create table IF NOT EXISTS " + tableName + "(" + keyColumn + " varchar(50) PRIMARY KEY ,"
                + tableStr + ")";
    }

    /**
     * Returns null for empty or null input; otherwise splits on commas with no trimming, so spaces
     * around a comma would become part of the column names.
     */
    private static String[] getTableArray(String tableStr) {
        if (StringUtil.isEmptyOrNull(tableStr)) {
            return null;
        }
        return tableStr.split(",");
    }

    /**
     * Joins each name with " varchar(50)" and separates entries with commas. For example, {"a",
     * "b"} gives "a varchar(50),b varchar(50)". A null or empty array gives "".
     */
    private static String getTableStr(String[] tableArray) {

        String tableStr = "";
        if (tableArray != null && tableArray.length > 0) {
            for (int i = 0; i < tableArray.length; i++) {
                // Only index 0 is written without a leading comma; the two later branches append
                // the same text for every other index.
                if (i == 0) {
                    tableStr = tableArray[i] + " varchar(50)";
                } else if (i == tableArray.length - 1) {
                    tableStr += "," + tableArray[i] + " varchar(50)";
                } else if (i > 0 && i != tableArray.length - 1) {
                    tableStr += "," + tableArray[i] + " varchar(50)";
                }
            }
            return tableStr;
        }
        return "";
    }

    // Column list for cursors: a leading "_id" column followed by the given columns.
    private static String[] getColumArray(String tableStr) {
        if (StringUtil.isEmptyOrNull(tableStr)) {
            return null;
        }
        // _id is prepended here, so index 0 never names a table column. For example,
        // "companyId,companyName" becomes {"_id", "companyId", "companyName"}.
        tableStr = "_id," + tableStr;
        return tableStr.split(",");
    }

    /**
     * Schema version passed to SQLiteOpenHelper. Raising it makes the next open of an older file
     * call onUpgrade, which drops all stored rows.
     */
    static int version = 4;
    /**
     * Set on every getInstance call: true only when that call replaced the helper for a different
     * company, false otherwise.
     */
    public static boolean isDbNameChange = false;

    // Each company has its own database file; reopen when the current company changes.
    public static synchronized DBOpenHelper getInstance(Context context) {
        // Created lazily on the first call, with the company id that is current at that moment.
        if (databaseHelper == null) {
            databaseHelper = new DBOpenHelper(context);
        }

        // The file name carries the company id (see the constructor), so a file with another name
        // belongs to another company. Opening the database here also runs onCreate or
        // onUpgrade on first use.
        String dataPath = databaseHelper.getWritableDatabase().getPath();

        Log.e("dataPath...............", AppUtil.getInstance().getCompanyId() + " dataPath: " + dataPath);

        // The helper is replaced only when a company id is set and the open file does not end with
        // it. For example, with company id "123" the path must end with "/123_db.db". With no
        // company id, the current helper is kept.
        if (!StringUtil.isEmptyOrNull(AppUtil.getInstance().getCompanyId()) && dataPath != null
                && !dataPath.endsWith(File.separator + AppUtil.getInstance().getCompanyId() + "_db.db")) {
            // Closes the old company's database before dropping the reference. The new helper
            // opens its own file lazily, on its first getWritableDatabase call.
            databaseHelper.close();
            databaseHelper = new DBOpenHelper(context);
            isDbNameChange = true;
            Log.e("dataPath", ".........new ......");
        } else {
            isDbNameChange = false;
        }
        return databaseHelper;
    }

    public DBOpenHelper(Context context) {
        // The file name is fixed when the helper is built. For example, company id "123" gives
        // "123_db.db".
        super(context, AppUtil.getInstance().getCompanyId() + "_db.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created, and creates all three tables empty.
        db.execSQL(employee);
        db.execSQL(department);
        db.execSQL(company);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("Upgrading ", oldVersion + " to " + newVersion + ", which will destroy all old data");
        // The callback receives the versions before anything is dropped. For example, opening a
        // version 3 file with version 4 passes (3, 4). All three tables are then recreated empty.
        DbUpdateCallback.getInstance().onDBUpdate(oldVersion, newVersion);
        db.execSQL("DROP TABLE IF EXISTS " + EMPLOYEE);
        db.execSQL("DROP TABLE IF EXISTS " + DEPARTMENT);
        db.execSQL("DROP TABLE IF EXISTS " + COMPANY);
        db.execSQL(employee);
        db.execSQL(department);
        db.execSQL(company);
    }

    // Status 0 deletes the row, 1 and 2 write it.
    public synchronized void onInsert(Company mCompany, List<Department> mDepartmentList, List<Employee> mEmployeeList) {
        if (mCompany == null) {
            return;
        }

        // The company row is written first by replace and keyed on companyId.
        ContentValues companyValues = getCompanyValues(mCompany);
        onUpdate(COMPANY, companyValues, companyId + " =? ", new String[]{mCompany.getCompanyId()});

        // Status 1 and 2 end the same way, because onUpdate ignores its where arguments. Any other
        // status skips the department together with its whole sub-tree.
        if (mDepartmentList != null && mDepartmentList.size() > 0) {
            for (int i = 0; i < mDepartmentList.size(); i++) {
                Department mDepartment = mDepartmentList.get(i);
                if (mDepartment != null) {
                    ContentValues mDepartValues = getDepartValues(mCompany, mDepartment);

                    int departStatus = mDepartment.getStatus();
                    if (departStatus == 0) {
                        // Deleting a top-level department does not visit its sub-departments, so
                        // their rows are left as they were.
                        onDelete(DEPARTMENT, departsId + " =? ", new String[]{mDepartment.getDepartsId()});
                    } else if (departStatus == 1) {
                        onUpdate(DEPARTMENT, mDepartValues, null, null);
                        // The sub-tree is written after its parent row, depth first.
                        subDepart(mCompany, mDepartment);
                    } else if (departStatus == 2) {
                        onUpdate(DEPARTMENT, mDepartValues, departsId + " =? ",
                                new String[]{mDepartment.getDepartsId()});
                        subDepart(mCompany, mDepartment);
                    }
                }
            }
        }

        // Employees follow the same status rule; statuses other than 0, 1 and 2 leave the row
        // untouched.
        if (mEmployeeList != null && mEmployeeList.size() > 0) {
            for (int j = 0; j < mEmployeeList.size(); j++) {
                Employee mEmployee = mEmployeeList.get(j);
                if (mEmployee != null) {
                    ContentValues employeeValues = getEmployeeValues(mEmployee);
                    int employeeStatus = mEmployee.getStatus();
                    if (employeeStatus == 0) {
                        onDelete(EMPLOYEE, employeeId + " =? ", new String[]{mEmployee.getEmployeeId()});
                    } else if (employeeStatus == 1) {
                        onUpdate(EMPLOYEE, employeeValues, null, null);
                    } else if (employeeStatus == 2) {
                        onUpdate(EMPLOYEE, employeeValues, employeeId + " =? ",
                                new String[]{mEmployee.getEmployeeId()});
                    }

                }
            }
        }
    }

    /**
     * The key is included in the values so that replace overwrites the stored row with the same
     * companyId.
     */
    private ContentValues getCompanyValues(Company mCompany) {
        if (mCompany == null) {
            return null;
        }

        ContentValues values = new ContentValues();

        values.put(companyId, mCompany.getCompanyId());
        values.put(companyName, mCompany.getCompanyName());
        values.put(companyDepartmentNum, mCompany.getDepartmentNum());
        values.put(companyUserNum, mCompany.getUserNum());
        return values;
    }

    /**
     * mCompany must not be null, which onInsert checks before calling. The company id and name
     * come from the company, not from the department.
     */
    private ContentValues getDepartValues(Company mCompany, Department mDepartment) {
        if (mDepartment == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(departsId, mDepartment.getDepartsId());
        values.put(companyId, mCompany.getCompanyId());
        values.put(companyName, mCompany.getCompanyName());
        values.put(departsName, mDepartment.getDepartsName());
        values.put(departsSuperiorDepartmentId, mDepartment.getSuperiorDepartmentId());
        values.put(departsStatus, mDepartment.getStatus());
        values.put(departsUserNum, mDepartment.getUserNum());
        return values;
    }

    /**
     * Recurses depth first through getSubDepartsList. Unlike the top level, the recursive call
     * runs for every non-null sub-department whatever its status, so children of a deleted or
     * skipped sub-department are still written or deleted.
     */
    private void subDepart(Company mCompany, Department mDepartment) {
        List<Department> subDeparts = mDepartment.getSubDepartsList();

        if (subDeparts != null && subDeparts.size() > 0) {
            for (int i = 0; i < subDeparts.size(); i++) {
                Department subDepart = subDeparts.get(i);

                if (subDepart != null) {
                    ContentValues subdepartValues = getDepartValues(mCompany, subDepart);
                    int subDepartStatus = subDepart.getStatus();
                    if (subDepartStatus == 0) {
                        onDelete(DEPARTMENT, departsId + " =? ", new String[]{subDepart.getDepartsId()});
                    } else if (subDepartStatus == 1) {
                        onUpdate(DEPARTMENT, subdepartValues, null, null);
                    } else if (subDepartStatus == 2) {

                        onUpdate(DEPARTMENT, subdepartValues, departsId + " =? ",
                                new String[]{subDepart.getDepartsId()});
                    }

                    subDepart(mCompany, subDepart);
                }
            }
        }

    }

    /**
     * The company id and name come from the employee itself, unlike department rows, which take
     * them from the Company argument.
     */
    private ContentValues getEmployeeValues(Employee mEmployee) {
        if (mEmployee == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(employeeId, mEmployee.getEmployeeId());
        values.put(companyId, mEmployee.getCompanyId());
        values.put(companyName, mEmployee.getCompanyName());
        values.put(departsId, mEmployee.getDepartsId());
        values.put(departsName, mEmployee.getDepartsName());

        values.put(employeeName, mEmployee.getEmployeeName());
        values.put(employeeMobile, mEmployee.getEmployeeMobile());
        values.put(employeeBelongCompanyId, mEmployee.getBelongCompanyId());
        values.put(employeeBelongDepartmentId, mEmployee.getBelongDepartmentId());
        values.put(employeeHeadPath, mEmployee.getHeadPath());
        values.put(employeeStatus, mEmployee.getStatus());
        values.put(employeeAuthority, mEmployee.getAuthority());

        // Search key: pinyin of the name followed by the name itself.
        String embName = mEmployee.getEmployeeName();
        // The name is appended after its pinyin form, so a single LIKE on this column can match
        // either spelling.
        values.put(DBOpenHelper.pinyin, PinYin.getPinYin(embName) + embName);
        return values;
    }

    // Writes the row with REPLACE; whereClause and whereArgs are not used.
    public synchronized void onUpdate(String table, ContentValues values, String whereClause,
                                      String[] whereArgs) {
        // Null values, for example from a null bean, are skipped without a write.
        if (values == null) {
            return;
        }
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return;
        }

        try {
            // replace deletes any row with the same primary key and inserts this one. Columns
            // missing from values therefore become NULL instead of keeping their old contents. ret
            // is the row id, or -1 on failure.
            long ret = sqlite.replace(table, null, values);
            Log.e("onUpdate():ret:", ret + "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Every method closes its use of the shared database; the next getWritableDatabase
            // call on the helper reopens it if it was closed.
            sqlite.close();
        }
    }

    /**
     * Runs raw SQL with bind arguments. It does nothing when sql is empty or there are no
     * arguments, so statements without parameters cannot run through here. Errors are printed and
     * swallowed.
     */
    public synchronized void onUpdate(String sql, Object[] bindArgs) {
        if (sql == null || sql.equals("") || bindArgs == null || bindArgs.length <= 0) {
            return;
        }

        for (int i = 0; i < bindArgs.length; i++) {
            Log.e("onUpdate():--sql=", "" + sql + "  " + bindArgs[i]);
        }
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return;
        }
        try {
            sqlite.execSQL(sql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqlite.close();
        }
    }

    /**
     * Plain insert: a row with an existing key is not replaced, and a failure never reaches the
     * caller.
     */
    public synchronized void onInsert(String table, ContentValues values) {
        if (values == null) {
            Log.e("onInsert(table values)", "--:values is null");
            return;
        }
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return;
        }

        try {
            sqlite.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqlite.close();
        }
    }

    /**
     * A null whereClause deletes every row of the table.
     */
    public synchronized void onDelete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            Log.e("DBOpenHelper..", ":--sqlite is null !");
            return;
        }

        Log.e("DBOpenHelper..", "onDelete():--whereClause=" + table + "  : " + whereClause + "");

        try {
            sqlite.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqlite.close();
        }

    }

    /**
     * Copies the matching rows into a MatrixCursor, so the result stays readable after the query
     * cursor and the database are closed. The _id column is left null. Returns null when nothing
     * matches, and the finally block still closes the cursor and the database.
     */
    public synchronized Cursor onQueryDepartsById(String departId) {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        MatrixCursor c = new MatrixCursor(departmentColumArray);
        Cursor cursor = null;
        try {
            String selection = departsId + "=?";
            // String.valueOf turns a null id into the text "null", so a null id searches for that
            // text instead of failing on a null bind argument.
            cursor = sqlite.query(DEPARTMENT, null, selection, new String[]{String.valueOf(departId)}, null, null,
                    null);
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }

            while (cursor.moveToNext()) {
                String[] columnValues = new String[departmentColumArray.length];
                for (int i = 0; i < departmentColumArray.length; i++) {
                    // Index 0 is _id, which has no column in the table.
                    if (i >= 1) {
                        columnValues[i] = cursor.getString(cursor.getColumnIndex(departmentColumArray[i]));
                    }
                }
                c.addRow(columnValues);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }

        return c;
    }

    // Top-level departments with their sub-department tree; with needUser, all departments with their users.
    public synchronized JSONObject onQueryDeparts(boolean needUser, String[] columns, String selection,
                                                 String[] selectionArgs) {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        Cursor cursor = null;

        JSONObject obj = new JSONObject();

        // With needUser the result is the flat list from onQueryAllData; columns, selection and
        // selectionArgs are not used.
        if (needUser) {

            return onQueryAllData();
        }
        try {
            // The caller's selection is replaced. Top-level departments are those whose superior
            // id is NULL, empty or "0". columns must be null or include every department column
            // read below, or the read fails and the error is swallowed.
            selection = departsSuperiorDepartmentId + " is null  OR " + departsSuperiorDepartmentId + "=''" + " OR "
                    + departsSuperiorDepartmentId + "='0'";
            cursor = sqlite.query(DEPARTMENT, columns, selection, selectionArgs, null, null, null);

            // With no top-level departments the result is an empty object with no keys.
            if (cursor == null || cursor.getCount() <= 0) {
                return obj;
            }

            JSONArray jsonArray = new JSONArray();
            String companyId = "";
            String companyName = "";

            while (cursor.moveToNext()) {
                String[] columnValues = new String[departmentColumArray.length];
                for (int i = 0; i < departmentColumArray.length; i++) {
                    if (i >= 1) {
                        columnValues[i] = cursor.getString(cursor.getColumnIndex(departmentColumArray[i]));
                    }

                }
                // The company id and name are overwritten on every row, so the last row decides
                // them; in one company's file they should all agree.
                companyId = columnValues[2];
                companyName = columnValues[3];
                JSONObject jsonObject = new JSONObject();
                String departsId = columnValues[1];

                jsonObject.put("Id", departsId);
                jsonObject.put("Name", columnValues[4]);
                // Gives {"Id", "Name", "SubDeparts"} for each top-level department, with the
                // children nested recursively. A null result becomes an empty array, so every node
                // has a SubDeparts key.
                JSONArray subDepartsArray = onQuerySubDeparts(needUser, departsId);
                if (subDepartsArray == null) {
                    subDepartsArray = new JSONArray();
                }

                jsonObject.put("SubDeparts", subDepartsArray);
                jsonArray.put(jsonObject);

            }

            obj.put("Id", companyId);
            obj.put("Name", companyName);
            obj.put("Departs", jsonArray);

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }

        return obj;
    }

    /**
     * Returns the direct children of departId, each with its own nested SubDeparts, or null when
     * there are none. needUser is only passed down. The recursion ends only because the superior
     * ids form a tree; a cycle would recurse without end.
     */
    private synchronized JSONArray onQuerySubDeparts(boolean needUser, String departId) {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        // Called while a caller's cursor is still open: the close below gives back only this
        // reference and leaves the database open for that cursor.
        sqlite.acquireReference();
        Cursor cursor = null;
        JSONObject obj = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        try {
            String selection = DBOpenHelper.departsSuperiorDepartmentId + "=?";
            cursor = sqlite.query(DBOpenHelper.DEPARTMENT, null, selection, new String[]{String.valueOf(departId)},
                    null, null, null);

            // Returning here still runs the finally block, which closes the cursor and gives back
            // the acquired reference.
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }

            while (cursor.moveToNext()) {
                String[] columnValues = new String[departmentColumArray.length];
                for (int i = 0; i < departmentColumArray.length; i++) {
                    if (i >= 1) {
                        columnValues[i] = cursor.getString(cursor.getColumnIndex(departmentColumArray[i]));
                    }

                }

                JSONObject jsonObject = new JSONObject();
                String departsId = columnValues[1];

                jsonObject.put("Id", departsId);
                jsonObject.put("Name", columnValues[4]);

                JSONArray subDeparts = onQuerySubDeparts(needUser, departsId);
                if (subDeparts == null) {
                    subDeparts = new JSONArray();
                }
                jsonObject.put("SubDeparts", subDeparts);
                jsonArray.put(jsonObject);

            }

            obj.put("SubDeparts", jsonArray);

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }

        return jsonArray;
    }

    /**
     * Builds {"Id", "Name", "Users", "SubDeparts"} for one department. Users lists the employees
     * whose belongDepartmentId equals departId, and is an empty array rather than null when there
     * are none.
     */
    public synchronized JSONObject onQueryEmployeeByDepartId(String departId) {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        Cursor cursor = null;
        JSONObject obj = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        String depart_Id = "";
        String depart_Name = "";

        try {
            String selection = DBOpenHelper.employeeBelongDepartmentId + "=?";
            cursor = sqlite.query(DBOpenHelper.EMPLOYEE, null, selection, new String[]{String.valueOf(departId)},
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Id", cursor.getString(cursor.getColumnIndex(employeeColumArray[1])));
                    jsonObject.put("Name", cursor.getString(cursor.getColumnIndex(employeeColumArray[6])));
                    jsonObject.put("Mobile", cursor.getString(cursor.getColumnIndex(employeeColumArray[7])));
                    jsonObject.put("BelongCompanyId", cursor.getString(cursor.getColumnIndex(employeeColumArray[8])));

                    jsonObject.put("BelongDepartmentId", cursor.getString(cursor.getColumnIndex(employeeColumArray[9])));

                    jsonObject.put("HeadPath", cursor.getString(cursor.getColumnIndex(employeeColumArray[10])));
                    jsonObject.put("Status", cursor.getString(cursor.getColumnIndex(employeeColumArray[11])));
                    jsonObject.put("Authority", cursor.getString(cursor.getColumnIndex(employeeColumArray[12])));

                    jsonArray.put(jsonObject);
                }

            }

            // employeeColumArray[4] and [5] are "departId" and "departName", which are also column
            // names of the returned MatrixCursor, so getColumnIndex finds them there. If the
            // department is missing, Id and Name stay "".
            Cursor departCur = onQueryDepartsById(departId);

            if (departCur != null) {
                if (departCur.moveToNext()) {
                    depart_Id = departCur.getString(departCur.getColumnIndex(employeeColumArray[4]));
                    depart_Name = departCur.getString(departCur.getColumnIndex(employeeColumArray[5]));
                }
            }

            obj.put("Id", depart_Id);
            obj.put("Name", depart_Name);
            obj.put("Users", jsonArray);

            // Sub-departments are listed as a tree without their users.
            JSONArray subDepartArray = onQuerySubDeparts(false, departId);
            if (subDepartArray == null) {
                subDepartArray = new JSONArray();
            }

            obj.put("SubDeparts", subDepartArray);

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }
        return obj;
    }

    /**
     * Returns the employees of one department as an array, or null when it has none.
     */
    public synchronized JSONArray onQueryEmployeeArrayByDepartId(String departId) {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        // Called while a caller's cursor is still open: the close below gives back only this
        // reference and leaves the database open for that cursor.
        sqlite.acquireReference();
        Cursor cursor = null;
        JSONObject obj = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        try {
            String selection = DBOpenHelper.employeeBelongDepartmentId + "=?";
            cursor = sqlite.query(DBOpenHelper.EMPLOYEE, null, selection, new String[]{String.valueOf(departId)},
                    null, null, null);

            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }

            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", cursor.getString(cursor.getColumnIndex(employeeColumArray[1])));
                jsonObject.put("Name", cursor.getString(cursor.getColumnIndex(employeeColumArray[6])));
                jsonObject.put("Mobile", cursor.getString(cursor.getColumnIndex(employeeColumArray[7])));
                jsonObject.put("BelongCompanyId", cursor.getString(cursor.getColumnIndex(employeeColumArray[8])));

                jsonObject.put("BelongDepartmentId", cursor.getString(cursor.getColumnIndex(employeeColumArray[9])));

                jsonObject.put("HeadPath", cursor.getString(cursor.getColumnIndex(employeeColumArray[10])));
                jsonObject.put("Status", cursor.getString(cursor.getColumnIndex(employeeColumArray[11])));
                jsonObject.put("Authority", cursor.getString(cursor.getColumnIndex(employeeColumArray[12])));

                jsonArray.put(jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }
        return jsonArray;
    }

    /**
     * Returns one employee object, or null when the id is not stored. employeeId is the primary
     * key, so at most one row matches.
     */
    public synchronized JSONObject onQueryEmployeeByEmployeeId(String id) {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        Cursor cursor = null;
        JSONObject obj = new JSONObject();
        try {

            String selection = employeeId + "=?";
            cursor = sqlite.query(EMPLOYEE, null, selection, new String[]{String.valueOf(id)}, null, null, null);
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }

            JSONArray jsonArray = new JSONArray();
            while (cursor.moveToNext()) {

                obj.put("Id", cursor.getString(cursor.getColumnIndex(employeeColumArray[1])));
                obj.put("Name", cursor.getString(cursor.getColumnIndex(employeeColumArray[6])));
                obj.put("Mobile", cursor.getString(cursor.getColumnIndex(employeeColumArray[7])));
                obj.put("BelongCompanyId", cursor.getString(cursor.getColumnIndex(employeeColumArray[8])));

                obj.put("BelongDepartmentId", cursor.getString(cursor.getColumnIndex(employeeColumArray[9])));

                obj.put("HeadPath", cursor.getString(cursor.getColumnIndex(employeeColumArray[10])));
                obj.put("Status", cursor.getString(cursor.getColumnIndex(employeeColumArray[11])));
                obj.put("Authority", cursor.getString(cursor.getColumnIndex(employeeColumArray[12])));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }

        return obj;
    }

    // Matches the search text against the pinyin key or the mobile number.
    public synchronized JSONObject onQueryEmployeeByFuzzySearch(String val) {

        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        Cursor cursor = null;

        JSONObject obj = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        try {
            String selection = DBOpenHelper.pinyin + " like ? OR " + DBOpenHelper.employeeMobile + " like ?";
            // Matches a substring. For example, "138" finds any mobile number or pinyin key
            // containing 138. A % or _ in val acts as a wildcard, and a null val searches for
            // "%null%".
            String likeArg = "%" + val + "%";
            cursor = sqlite.query(DBOpenHelper.EMPLOYEE, null, selection, new String[]{likeArg, likeArg}, null,
                    null, null);

            // With no match the result is still {"Users": []}, unlike the other queries, which
            // return null.
            if (cursor == null || cursor.getCount() <= 0) {
                obj.put("Users", jsonArray);
                return obj;
            }

            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("Id", cursor.getString(cursor.getColumnIndex(employeeColumArray[1])));
                jsonObject.put("Name", cursor.getString(cursor.getColumnIndex(employeeColumArray[6])));
                jsonObject.put("Mobile", cursor.getString(cursor.getColumnIndex(employeeColumArray[7])));
                jsonObject.put("BelongCompanyId", cursor.getString(cursor.getColumnIndex(employeeColumArray[8])));
                jsonObject.put("BelongDepartmentId", cursor.getString(cursor.getColumnIndex(employeeColumArray[9])));
                jsonObject.put("HeadPath", cursor.getString(cursor.getColumnIndex(employeeColumArray[10])));
                jsonObject.put("Status", cursor.getString(cursor.getColumnIndex(employeeColumArray[11])));
                jsonObject.put("Authority", cursor.getString(cursor.getColumnIndex(employeeColumArray[12])));

                jsonArray.put(jsonObject);
            }

            obj.put("Users", jsonArray);

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }
        return obj;
    }

    /**
     * Lists every department flat, without nesting, each with its users. Returns null when there
     * are no departments.
     */
    public synchronized JSONObject onQueryAllData() {
        SQLiteDatabase sqlite = databaseHelper.getWritableDatabase();
        if (sqlite == null) {
            return null;
        }
        Cursor cursor = null;

        JSONObject obj = new JSONObject();

        try {
            cursor = sqlite.query(DEPARTMENT, null, null, null, null, null, null);

            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }

            JSONArray jsonArray = new JSONArray();
            String companyId = "";
            String companyName = "";

            while (cursor.moveToNext()) {
                String[] columnValues = new String[departmentColumArray.length];
                for (int i = 0; i < departmentColumArray.length; i++) {
                    if (i >= 1) {
                        columnValues[i] = cursor.getString(cursor.getColumnIndex(departmentColumArray[i]));
                    }
                }

                // The company id and name come from whichever department row is read last.
                companyId = columnValues[2];
                companyName = columnValues[3];

                Log.e("onQueryAllData()：", "companyId:" + companyId + " companyName:" + companyName + " columnValues[0]:"
                        + columnValues[0] + " columnValues[3]:" + columnValues[4]);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", columnValues[1]);
                jsonObject.put("Name", columnValues[4]);
                // org.json removes a key when put is given null. A department with no employees
                // therefore has no "Users" key at all, and callers must treat a missing key as an
                // empty list.
                JSONArray employeeObj = onQueryEmployeeArrayByDepartId(columnValues[1]);
                jsonObject.put("Users", employeeObj);
                jsonArray.put(jsonObject);
            }

            obj.put("Id", companyId);
            obj.put("Name", companyName);
            obj.put("Departs", jsonArray);

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqlite.close();
        }

        return obj;

    }

}
