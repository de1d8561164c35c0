/*
 * Immutable value holding five drawable resource ids for a castle image: body, overlay, color,
 * flag and flag color. It provides field-by-field equality, a matching hash and a readable string
 * form.
 */
package app.home;

import androidx.annotation.DrawableRes;

public final class CastleImageResourceIds {
    public final int bodyResId;
    public final int overlayResId;
    public final int colorResId;
    public final int flagResId;
    public final int flagColorResId;

    public CastleImageResourceIds(@DrawableRes int i, @DrawableRes int i2, @DrawableRes int i3, @DrawableRes int i4, @DrawableRes int i5) {
        this.bodyResId = i;
        this.overlayResId = i2;
        this.colorResId = i3;
        this.flagResId = i4;
        this.flagColorResId = i5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastleImageResourceIds)) {
            return false;
        }
        CastleImageResourceIds imageResourceIds = (CastleImageResourceIds) obj;
        if (this.bodyResId != imageResourceIds.bodyResId) {
            return false;
        }
        if (this.overlayResId != imageResourceIds.overlayResId) {
            return false;
        }
        if (this.colorResId != imageResourceIds.colorResId) {
            return false;
        }
        if (this.flagResId != imageResourceIds.flagResId) {
            return false;
        }
        if (this.flagColorResId != imageResourceIds.flagColorResId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in declaration order, wrapping on int overflow;
        // for example, five ids all equal to 1 give 1+31+961+29791+923521 = 954305. Equal objects
        // get equal hashes because the same five fields are used.
        return (((((((this.bodyResId * 31) + this.overlayResId) * 31) + this.colorResId) * 31) + this.flagResId) * 31) + this.flagColorResId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CastleImageResourceId(body=");
        builder.append(this.bodyResId);
        builder.append(", overlay=");
        builder.append(this.overlayResId);
        builder.append(", color=");
        builder.append(this.colorResId);
        builder.append(", flag=");
        builder.append(this.flagResId);
        builder.append(", flagColor=");
        builder.append(this.flagColorResId);
        builder.append(')');
        return builder.toString();
    }
}
