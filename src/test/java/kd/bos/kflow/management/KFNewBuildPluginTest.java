/*
 * Tests of the new-flow form: its application and vendor on new data, the application lookup, and
 * the checks and the blank flow of OK, and the form kept open when its save is refused.
 */
package kd.bos.kflow.management;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DataEntityType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.list.ListShowParameter;
import kd.bos.service.operation.OperationServiceImpl;

/**
 * Tests the new-flow form opened from a root page whose cache holds the application id. It covers
 * the application and vendor put on new data, the application lookup, the order of OK's checks and
 * the blank flow OK writes. Setup stores two applications and a flow numbered taken, and sets the
 * isv system property that new data copies. Each case gets a fresh root and form through newFlow.
 */
class KFNewBuildPluginTest {

    @BeforeAll
    static void storeApplicationsAndFlow() {
        // New data copies this into the isv field, which the first test expects to read kf_isv.
        System.setProperty("isv", "kf_isv");
        store("bos_app", "app_page", "APP_PAGE");
        store("bos_app", "app_param", "APP_PARAM");
        store("kf_instance", "flow_taken", "taken");
    }

    private static void store(String entity, String id, String number) {
        DynamicObject record = new DynamicObject(new DataEntityType(entity));
        record.set("id", id);
        record.set("number", number);
        new OperationServiceImpl().localInvokeOperation("save", new DynamicObject[]{record}, null);
    }

    /** The new-flow form, shown from a root page whose cache holds the application id bizappid. */
    private static FormView newFlow(String bizappid, FormShowParameter parameter) {
        FormView root = KFUnavailableServiceTest.view("home", null);
        // The id is put in the root page's cache before the form is shown from that page; a null
        // id leaves the form without an application.
        root.getPageCache().put("bizappid", bizappid);
        parameter.setFormId("kf_instance");
        root.showForm(parameter);
        // The form under test is built on the same parameter the root just showed.
        FormView view = new FormView(parameter, new KFNewBuildPlugin());
        assertTrue(view.open());
        return view;
    }

    /**
     * The appid field holds a loaded application record, so its number identifies it: app_page
     * gives APP_PAGE.
     */
    private static String app(FormView view) {
        return ((DynamicObject) view.getModel().getValue("appid")).getString("number");
    }

    @Test
    void newDataTakesTheApplicationPassedInElseTheRootPages() {
        // With no custom parameters, the application comes from the root page's cache.
        FormView fromPage = newFlow("app_page", new FormShowParameter());
        assertEquals("APP_PAGE", app(fromPage));
        assertEquals("kf_isv", fromPage.getModel().getValue("isv"));

        FormShowParameter parameter = new FormShowParameter();
        // With isCloud and an appid parameter set, that application wins over the page's.
        parameter.setCustomParam("isCloud", true);
        parameter.setCustomParam("appid", "app_param");
        assertEquals("APP_PARAM", app(newFlow("app_page", parameter)));
    }

    @Test
    void applicationLookupListsApplications() {
        FormView view = newFlow(null, new FormShowParameter());
        view.showF7("appid");
        ListShowParameter lookup = (ListShowParameter) view.getShownForms().get(0);
        assertEquals("bos_kflow_applist", lookup.getFormId());
        assertEquals("bos_app", lookup.getBillFormId());
        assertEquals("hideNoCode", lookup.getCustomParam("hideNoCode"));
    }

    @Test
    void okChecksNumberNameAndApplicationInOrder() {
        // Each row holds number, name, application id and the expected error. All three missing
        // give one combined message. After that come each missing field alone, characters other
        // than letters, digits and underscores, an underscore at either end, a length of 26
        // against the limit of 25, and a number already stored.
        String[][] cases = {
                {"", "", null, "请填写编码、名称、所属应用。"},
                {"", "Flow", "app_page", "请填写编码。"},
                {"flow_1", "", "app_page", "请填写名称。"},
                {"flow_1", "Flow", null, "请选择所属应用。"},
                {"flow-1", "Flow", "app_page", "编码需采用字母、数字或下划线进行命名。"},
                {"flow_", "Flow", "app_page", "编码不能以下划线开头或结尾。"},
                {"f2345678901234567890123456", "Flow", "app_page", "编码长度不得超过25。"},
                {"taken", "Flow", "app_page", "编码已存在,请重新填写。"}};
        for (String[] c : cases) {
            FormView view = newFlow(c[2], new FormShowParameter());
            view.getModel().setValue("number", c[0]);
            view.getModel().setValue("name", c[1]);
            view.click("btnok");
            // Exactly one error is posted and no form is shown; the message doubles as the
            // assertion label.
            assertEquals(asList("error: " + c[3]), view.getNotifications(), c[3]);
            assertTrue(view.getShownForms().isEmpty());
        }
    }

    @Test
    void okWritesTheBlankFlowAndKeepsTheFormWhenSaveIsRefused() {
        FormView view = newFlow("app_page", new FormShowParameter());
        view.getModel().setValue("number", "flow_1");
        view.getModel().setValue("name", "Flow & co");
        view.getModel().setValue("desc", "A flow");
        view.click("btnok");

        // The data field holds the blank flow. Its root carries name, key (the number),
        // description and return type Nothing, and it has start and end events and a sequence from
        // start to end, each parented to the root. & is escaped in the XML.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?><KFlowModel>"
                + "<KFlowRootAp><id>ID0</id><name>Flow &amp; co</name><key>flow_1</key><description>A flow</description>"
                + "<returnType>Nothing</returnType></KFlowRootAp>"
                + "<StartEventAp><id>ID1</id><name>StartEventAp</name><parentId>ID0</parentId></StartEventAp>"
                + "<EndEventAp><id>ID2</id><name>EndEventAp</name><parentId>ID0</parentId></EndEventAp>"
                + "<SequenceAp><id>ID3</id><name>SequenceAp</name><parentId>ID0</parentId><originId>ID1</originId>"
                + "<destId>ID2</destId></SequenceAp></KFlowModel>", numberIds((String) view.getModel().getValue("data")));
        // The save is then refused with the deprecation notice. The form stays open with its
        // values, and no form is shown.
        assertEquals(asList("error: " + KFUnavailableServiceTest.UNAVAILABLE), view.getNotifications());
        assertFalse(view.isClosed());
        assertEquals("flow_1", view.getModel().getValue("number"));
        assertTrue(view.getShownForms().isEmpty());
    }

    /** Replaces each item id by ID and its place among the items, so that the links can be read. */
    private static String numberIds(String xml) {
        // Ids are collected in document order, and every occurrence of each one is replaced, so
        // parentId, originId and destId read as ID0, ID1 and ID2.
        List<String> ids = new ArrayList<>();
        Matcher id = Pattern.compile("<id>(\\w+)</id>").matcher(xml);
        while (id.find()) {
            ids.add(id.group(1));
        }
        for (int i = 0; i < ids.size(); i++) {
            xml = xml.replace(ids.get(i), "ID" + i);
        }
        return xml;
    }
}
