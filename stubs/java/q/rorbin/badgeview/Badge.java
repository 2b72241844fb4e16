/*
 * Stand-in for the BadgeView library (q.rorbin.badgeview, jcenter only), which no registry
 * serves: a badge shown over a target view. A number above 0 is shown as text ("99+" above 99),
 * a negative number as a plain dot, 0 hides the badge.
 */
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int badgeNumber);

    /**
     * Where the badge sits on the target: android.view.Gravity flags, e.g. END | TOP.
     */
    Badge setBadgeGravity(int gravity);

    /**
     * Space between the text and the badge's edge (for a dot: its radius).
     */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * Distance of the badge from the target's edges given by the gravity.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * Hides the badge (fading out when animate is true); a later setBadgeNumber shows it again.
     */
    void hide(boolean animate);
}
