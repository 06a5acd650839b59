package app.ads;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One task of the task list (one row of the task table). A task moves from status 0 (to do) to 1
 * (reward ready) to 2 (done) as its progress reaches its target.
 */
@Entity(tableName = "TimeTask")
public class TaskEntity {
    @PrimaryKey
    private int id;
    /** The task code. */
    @NonNull
    private String type = "";
    @NonNull
    private String title = "";
    /** Subtitle; may take the remaining count as a format argument. */
    @NonNull
    private String subtitleFormat = "";
    private int progress;
    private int target;
    private int status;
    private boolean active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getSubtitleFormat() {
        return subtitleFormat;
    }

    public void setSubtitleFormat(@NonNull String subtitleFormat) {
        this.subtitleFormat = subtitleFormat;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    /** The target under the name the task list uses. */
    public int getTotal() {
        return target;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The status under the name the task list and AppPrefs use. */
    public int getState() {
        return status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
