/*
 * Dagger component built from PrivacyPolicyDependencyModule, supplying PrivacyPolicyBuilder's
 * parent dependencies.
 */
package app.privacy

import app.core.annotation.ControllerTarget

@ControllerTarget
@dagger.Component(modules = [PrivacyPolicyDependencyModule::class])
interface PrivacyPolicyComponent2 : PrivacyPolicyBuilder.ParentDependency {

}
