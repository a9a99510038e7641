/*
 * RxJava mapper that merges a permission list into a single combined Permission emission, or
 * completes with no emission when the list is empty.
 */
package app.permission.rx

import io.reactivex.Observable
import io.reactivex.functions.Function

class PermissionListMapper : Function<List<Permission>, Observable<Permission>> {

    override fun apply(permissions: List<Permission>): Observable<Permission> {
        return if (permissions.isEmpty()) Observable.empty() else Observable.just(Permission(permissions))
    }

    companion object {
        val instance = PermissionListMapper()
    }
}
