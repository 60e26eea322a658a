/*
 * Builds the tag of a user-defined function call in an expression:
 * <udf title="TITLE">FUNC(P1,P2)</udf>.
 */
package kd.bos.kflow.expr.generator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the text of a user-defined-function tag from a title, a function name and parameters that
 * are joined by commas without spaces and used exactly as given. For example, title GetBaseData
 * and parameters "100" and "bd_material" give <udf
 * title="GetBaseData">GetBaseData("100","bd_material")</udf>.
 */
public class KFUDFTagGenerator {
    private String funcName;
    private String title;
    private List<String> params = new ArrayList<>();

    public KFUDFTagGenerator setFuncName(String funcName) {
        this.funcName = funcName;
        return this;
    }

    public KFUDFTagGenerator setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public String build() {
        return "<udf title=\"" + title + "\">" + funcName + "(" + String.join(",", params) + ")</udf>";
    }
}
