package app.ads;

import androidx.room.Dao;

import java.util.List;

/**
 * Access to the task table. The callers look a task up and store it back under several names;
 * each of those leads to {@link #getByCode} and {@link #update}.
 */
@Dao
public interface StepTaskDao {
    List<TaskEntity> getAll();

    /** The task with this code, or null. */
    TaskEntity getByCode(String code);

    void update(TaskEntity task);

    void deleteAll();

    default TaskEntity getTask(String code) {
        return getByCode(code);
    }

    default TaskEntity findByName(String code) {
        return getByCode(code);
    }

    default TaskEntity queryTask(String code) {
        return getByCode(code);
    }

    default void updateTask(TaskEntity task) {
        update(task);
    }
}
