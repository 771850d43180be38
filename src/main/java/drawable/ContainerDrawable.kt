package drawable

/** A drawable that switches between children and animates the change (its animation frame). */
interface ContainerDrawable {
    fun animate(schedule: Boolean)
    fun invalidateSelf()
}
