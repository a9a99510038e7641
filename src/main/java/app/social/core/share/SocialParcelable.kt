/*
 * Adds no members to Parcelable; it only gives social types a shared supertype.
 */
package app.social.core.share

import android.os.Parcelable

interface SocialParcelable: Parcelable
