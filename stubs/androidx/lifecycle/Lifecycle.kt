// Shrunk stand-ins for AndroidX lifecycle (not served by any registry here): a lifecycle owner and
// the view model SavedStateHandlesVM that IndexedLambda's id 17 makes.
package androidx.lifecycle

interface LifecycleOwner

open class SavedStateHandlesVM
