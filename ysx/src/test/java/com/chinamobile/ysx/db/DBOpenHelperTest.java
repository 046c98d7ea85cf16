/*
 * Checks DBOpenHelper's local contact store: a company's departments and employees are inserted,
 * then read back as a department tree, as a single department with its users, by fuzzy search and
 * by employee id. useCompany saves a user with the given enterprise id before calling getInstance,
 * so the helper it returns works on that company's data; setUp selects c1 for each test. Inserting
 * again with the same ids updates the stored rows: a department re-sent with a new sub-department
 * shows it, and an employee re-sent with status 0 disappears from all queries.
 */
package com.chinamobile.ysx.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.chinamobile.ysx.auther.bean.YSXUser;
import com.chinamobile.ysx.bean.Company;
import com.chinamobile.ysx.bean.Department;
import com.chinamobile.ysx.bean.Employee;
import com.chinamobile.ysx.utils.AppUtil;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBOpenHelperTest {
    private DBOpenHelper db;
    private Company company;

    @Before
    public void setUp() {
        db = useCompany("c1");
        company = new Company();
        company.setCompanyId("c1");
        company.setCompanyName("Acme");
    }

    /**
     * The user must be saved before getInstance, because the helper's data is chosen by the
     * current user's enterprise id.
     */
    private static DBOpenHelper useCompany(String id) {
        YSXUser user = new YSXUser();
        user.setEnterpriseId(id);
        AppUtil.getInstance().saveYSXUser(user);
        return DBOpenHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an active department with status 1; a superior id of "0" and one of "" both end up at
     * the top of the tree, as the two-entry Departs array shows.
     */
    private static Department depart(String id, String name, String superior) {
        Department d = new Department();
        d.setDepartsId(id);
        d.setDepartsName(name);
        d.setSuperiorDepartmentId(superior);
        d.setStatus(1);
        return d;
    }

    /**
     * Every employee built here belongs to company c1, whatever department id is given.
     */
    private static Employee employee(String id, String name, String mobile, String departId, int status) {
        Employee e = new Employee();
        e.setEmployeeId(id);
        e.setEmployeeName(name);
        e.setEmployeeMobile(mobile);
        e.setCompanyId("c1");
        e.setBelongCompanyId("c1");
        e.setBelongDepartmentId(departId);
        e.setStatus(status);
        return e;
    }

    @Test
    public void contactsAreStoredQueriedAndDeleted() throws Exception {
        Department sales = depart("d1", "Sales", "0");
        sales.setSubDepartsList(Collections.singletonList(depart("d11", "North", "d1")));
        db.onInsert(company, Arrays.asList(sales, depart("d2", "Research", "")), Arrays.asList(
                employee("e1", "张三", "13800138000", "d1", 1),
                employee("e2", "李四", "13900139000", "d1", 1),
                employee("e3", "王五", "13700137000", "d2", 1)));

        // With false and null arguments the whole tree is returned, rooted at the company id; the
        // order of Departs is not fixed, so the department with id d1 is picked from either
        // position.
        JSONObject tree = db.onQueryDeparts(false, null, null, null);
        assertEquals("c1", tree.getString("Id"));
        JSONArray departs = tree.getJSONArray("Departs");
        assertEquals(2, departs.length());
        JSONObject first = departs.getJSONObject(0).getString("Id").equals("d1") ? departs.getJSONObject(0) : departs.getJSONObject(1);
        assertEquals("d11", first.getJSONArray("SubDeparts").getJSONObject(0).getString("Id"));

        JSONObject d1 = db.onQueryEmployeeByDepartId("d1");
        assertEquals("Sales", d1.getString("Name"));
        assertEquals(2, d1.getJSONArray("Users").length());

        // "zhangsan" is the pinyin of 张三, so it matches e1 only; "0137" occurs in 13700137000 but
        // not in 13800138000 or 13900139000, so it matches e3.
        JSONArray byPinyin = db.onQueryEmployeeByFuzzySearch("zhangsan").getJSONArray("Users");
        assertEquals(1, byPinyin.length());
        assertEquals("e1", byPinyin.getJSONObject(0).getString("Id"));
        JSONArray byMobile = db.onQueryEmployeeByFuzzySearch("0137").getJSONArray("Users");
        assertEquals("e3", byMobile.getJSONObject(0).getString("Id"));
        assertEquals(0, db.onQueryEmployeeByFuzzySearch("nobody").getJSONArray("Users").length());

        Department research = depart("d2", "Research", "");
        research.setStatus(2);
        research.setSubDepartsList(Collections.singletonList(depart("d21", "Lab", "d2")));
        // A null employee list is accepted, and the re-sent d2 now lists its new sub-department
        // d21.
        db.onInsert(company, Collections.singletonList(research), null);
        assertEquals("d21", db.onQueryEmployeeByDepartId("d2").getJSONArray("SubDeparts").getJSONObject(0).getString("Id"));

        // A null department list is accepted; e2 re-sent with status 0 leaves d1 with one user and
        // makes lookup by id return null.
        db.onInsert(company, null, Collections.singletonList(employee("e2", "李四", "13900139000", "d1", 0)));
        assertEquals(1, db.onQueryEmployeeByDepartId("d1").getJSONArray("Users").length());
        assertNull(db.onQueryEmployeeByEmployeeId("e2"));
        assertEquals("张三", db.onQueryEmployeeByEmployeeId("e1").getString("Name"));
    }

    @Test
    public void eachCompanyHasItsOwnDatabase() {
        // The id c12 begins with c1, yet an employee saved under it must stay out of c1's data.
        Company other = new Company();
        other.setCompanyId("c12");
        useCompany("c12").onInsert(other, null, Collections.singletonList(employee("e9", "赵六", "13600136000", "d9", 1)));
        // getInstance called again without changing the user still reads c12's data.
        assertEquals("赵六", DBOpenHelper.getInstance(RuntimeEnvironment.getApplication()).onQueryEmployeeByEmployeeId("e9").optString("Name"));
        assertNull(useCompany("c1").onQueryEmployeeByEmployeeId("e9"));
    }
}
