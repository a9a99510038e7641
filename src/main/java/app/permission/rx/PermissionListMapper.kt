package app.permission.rx

import p.a.b0_2
import p.a.x0.Function

class PermissionListMapper : Function<List<Permission>, b0_2<Permission>> {

    override fun apply(permissions: List<Permission>): b0_2<Permission> {
        // An empty list emits nothing; otherwise all permissions are combined into one Permission.
        return if (permissions.isEmpty()) b0_2.h2() else b0_2.p3(Permission(permissions))
    }

    companion object {
        val instance = PermissionListMapper()
    }
}
