package app.privacy

import app.core.annotation.ControllerTarget

/**
 * This component supplies DislikeDataSource as a module for the privacy controller.
 */
@ControllerTarget
@m.d(modules = [DislikeDataSource::class])
interface PrivacyPolicyComponent2 : PrivacyPolicyBuilder.ParentDependency {

}
