// Stands in for the host form platform's AbstractFuncParamPlugIn: the base of expression-function dialog plugins.
package kd.bos.form.func;

import kd.bos.form.plugin.AbstractFormPlugin;

public abstract class AbstractFuncParamPlugIn extends AbstractFormPlugin {
}
