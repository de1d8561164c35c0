/*
 * Maps the user record in the user table through Room. The generated id, the uuid, the app version
 * and the deletion time are final. The crown count and the created and updated times can change
 * before the row is written back. equals, hashCode and toString cover all seven columns.
 */
package app.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "user")
public final class User {
    /**
     * A new user is built with 0 here so that Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "user_id")
    public final int userId;

    @ColumnInfo(name = "uuid")
    @NotNull
    public final String uuid;

    @ColumnInfo(name = "crown")
    public int crown;

    @ColumnInfo(name = "app_version")
    public final long appVersion;

    @ColumnInfo(name = "created_at")
    @NotNull
    public Date createdAt;

    @ColumnInfo(name = "updated_at")
    @NotNull
    public Date updatedAt;

    /**
     * Final although nullable, so marking an existing user as deleted means building a new User;
     * this field cannot be set on the old one.
     */
    @ColumnInfo(name = "deleted_at")
    @Nullable
    public final Date deletedAt;

    public User(
            int userId, @NotNull String uuid, int crown, long appVersion,
            @NotNull Date createdAt, @NotNull Date updatedAt, @Nullable Date deletedAt
    ) {
        this.userId = userId;
        this.uuid = uuid;
        this.crown = crown;
        this.appVersion = appVersion;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) return true;
        if(!(object instanceof User)) return false;
        User target = (User) object;

        if(userId != target.userId) return false;
        if(!Objects.equals(uuid, target.uuid)) return false;
        if(crown != target.crown) return false;
        if(appVersion != target.appVersion) return false;
        // Dates are compared with Date.equals, which matches only on the exact millisecond value.
        if(!createdAt.equals(target.createdAt)) return false;
        if(!updatedAt.equals(target.updatedAt)) return false;
        if(!Objects.equals(deletedAt, target.deletedAt)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = userId;
        result = 31 * result + uuid.hashCode();
        result = 31 * result + crown;
        // Folds the 64-bit version into 32 bits by XOR-ing its high and low halves, as
        // Long.hashCode does; for 0x100000002 that gives 1 ^ 2 = 3.
        result = 31 * result + (int)(appVersion ^ (appVersion >>> 32));
        result = 31 * result + createdAt.hashCode();
        result = 31 * result + updatedAt.hashCode();
        result = 31 * result + (deletedAt != null ? deletedAt.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("User(");
        sb.append("id=").append(userId).append(", ");
        sb.append("uuid=").append(uuid).append(", ");
        sb.append("crown=").append(crown).append(", ");
        // The labels differ from the field names (appVersionCode, createdDate and so on), so
        // logged text does not match the column or field names.
        sb.append("appVersionCode=").append(appVersion).append(", ");
        sb.append("createdDate=").append(createdAt).append(", ");
        sb.append("updatedDate=").append(updatedAt).append(", ");
        sb.append("deletedDate=").append(deletedAt);
        sb.append(')');
        return sb.toString();
    }
}
