/*
 * Test of the import-error form: one entry row per error passed in.
 */
package kd.bos.kflow.management;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.FormView;

/**
 * Checks that the import-error form turns its errorInfo custom parameter into entry rows. The
 * parameter is a JSON object keyed by ids, and each entry gives one row with the file name and its
 * message list. Rows follow the order of the keys in the JSON text, so b comes before a.
 */
class KFImportErrorInfoTest {

    @Test
    void errorsPassedInFillTheEntryInOrder() {
        FormView view = KFUnavailableServiceTest.view("kf_importerrorinfo", null, new KFImportErrorInfo());
        view.getFormShowParameter().setCustomParam("errorInfo", "{\"b\":{\"fileName\":\"b.xml\",\"errorMsgList\":[\"bad number\"]},"
                + "\"a\":{\"fileName\":\"a.xml\",\"errorMsgList\":[\"no name\",\"no app\"]}}");
        view.open();
        DynamicObjectCollection rows = view.getModel().getEntryEntity("entryentity");
        assertEquals(2, rows.size());
        assertEquals("b.xml", rows.get(0).get("filename"));
        assertEquals(asList("bad number"), rows.get(0).get("errorinfo"));
        assertEquals("a.xml", rows.get(1).get("filename"));
        assertEquals(asList("no name", "no app"), rows.get(1).get("errorinfo"));

        FormView empty = KFUnavailableServiceTest.view("kf_importerrorinfo", null, new KFImportErrorInfo());
        // The empty case here is an empty string, not a missing parameter, and it opens with no
        // rows.
        empty.getFormShowParameter().setCustomParam("errorInfo", "");
        empty.open();
        assertTrue(empty.getModel().getEntryEntity("entryentity").isEmpty());
    }
}
