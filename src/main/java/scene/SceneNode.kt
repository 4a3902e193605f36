package scene

/** A node of a scene, made from [source]. */
class SceneNode(val source: Any?, val disabled: Boolean)
