/*
 * Represents one task assigned to a user and converts it between three forms: the legacy UserTask
 * class, an Android Parcel, and this data class. The secondary constructor and toLegacyModel copy
 * field by field in each direction, and on the way in they replace the legacy nulls with empty
 * strings, empty lists or false. writeToParcel and the private Parcel constructor are a matched
 * pair that must handle the same fields in the same order. Nullable objects sit behind a 0/1 flag
 * and lists behind a size count. The computed flags turn status and workflowTransitions into
 * yes/no answers.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.user.model.User

/**
 * Most fields are vals, so changes go through copy(). hydraId, id, isExpanded and
 * isFromFeaturedBlock are vars and can change in place. Because they are primary-constructor
 * properties of a data class, they still count in equals and hashCode.
 */
data class UserTask(
    var hydraId: String = "",
    var id: Long = -1L,
    val task: Task? = null,
    val title: String = "",
    val summary: String = "",
    val descriptionHtml: String = "",
    val scores: Int = 0,
    val dueDate: String = "",
    val status: Status = Status.UNKNOWN,
    val units: List<TaskUnit> = emptyList(),
    val minPointsForCompletion: Int = 0,
    val maxPointsForCompletion: Int = 0,
    val pointsAwarded: Int = 0,
    val progressByUnits: Int = 0,
    val coverUrl: String? = null,
    val tags: List<String> = emptyList(),
    val workflowTransitions: List<Workflow> = emptyList(),
    val taskParticipantsCount: Int = 0,
    val globalUserProgress: String = "",
    val isRecurring: Boolean = false,
    val recurringIntervalValue: String = "",
    val expiresAt: Long = 0L,
    val finished: Boolean = false,
    val failReason: FailReason? = null,
    val historyRecords: List<HistoryRecord> = emptyList(),
    val lastUpdatedDate: String = "",
    val taskProgram: TaskProgram? = null,
    val actionTitles: List<ActionTitle> = emptyList(),
    val statusTitles: List<StatusTitle> = emptyList(),
    val displayWhenLocked: Boolean = false,
    val featured: Boolean = false,
    val showUnlockingClues: Boolean = false,
    val unlockingClues: String = "",
    val user: User? = null,
    val unitResults: List<UnitResult> = emptyList(),
    var isExpanded: Boolean = false,
    val userTaskItemType: String? = null,
    var isFromFeaturedBlock: Boolean = false
) : Parcelable {
    /**
     * True when the task's status is [Status.AVAILABLE].
     */
    val isAvailable: Boolean
        get() = status == Status.AVAILABLE

    // Each status flag compares against a single enum value, so at most one of isAvailable,
    // isCompleted, isFailed and inProgress is true at a time. All four are false for UNKNOWN.
    val isCompleted: Boolean
        get() = status == Status.COMPLETED

    val isFailed: Boolean
        get() = status == Status.FAILED

    val inProgress: Boolean
        get() = status == Status.IN_PROGRESS

    // Needs both conditions: an AVAILABLE task with workflowTransitions [START] gives true, while
    // an IN_PROGRESS task with [START] gives false.
    val autostart: Boolean
        get() = isAvailable && workflowTransitions.contains(Workflow.START)

    // True once the status is COMPLETED or FAILED; AVAILABLE, IN_PROGRESS and UNKNOWN give false.
    val availableSuggestedTasks: Boolean
        get() = isCompleted || isFailed

    // A COMPLETED task listing COMPLETE still gives false, and an IN_PROGRESS task without
    // COMPLETE also gives false. Only a non-completed status together with COMPLETE gives true.
    val completable: Boolean
        get() = !isCompleted && workflowTransitions.contains(Workflow.COMPLETE)

    // dueDate is a non-null String, so the null check reduces to a blank check. A non-blank
    // dueDate on an IN_PROGRESS task gives true; the same dueDate on a FAILED task gives false.
    val dueDateAvailable: Boolean
        get() = dueDate.isNullOrBlank().not() && !isCompleted && !isFailed

    // Builds the refactored model from the legacy one, converting nested objects through their own
    // toRefactoredModel and mapping status, workflow and fail-reason keys through the enums'
    // fromKey. isExpanded is never read from the legacy model, so it always starts false here.
    constructor(legacyUserTask: com.evrinex.core.task.model.UserTask) : this(
        hydraId = legacyUserTask.hydraId,
        id = legacyUserTask.id,
        task = legacyUserTask.task?.toRefactoredModel(),
        title = legacyUserTask.title ?: "",
        summary = legacyUserTask.summary ?: "",
        descriptionHtml = legacyUserTask.descriptionHtml ?: "",
        scores = legacyUserTask.scores,
        dueDate = legacyUserTask.dueDate ?: "",
        status = Status.fromKey(legacyUserTask.status),
        units = legacyUserTask.units?.map { it.toRefactoredModel() } ?: emptyList(),
        minPointsForCompletion = legacyUserTask.minPointsForCompletion,
        maxPointsForCompletion = legacyUserTask.maxPointsForCompletion,
        pointsAwarded = legacyUserTask.pointsAwarded,
        progressByUnits = legacyUserTask.progressByUnits,
        coverUrl = legacyUserTask.coverUrl,
        tags = legacyUserTask.tags ?: emptyList(),
        workflowTransitions = legacyUserTask.workflowTransitions?.map { Workflow.fromKey(it) }
            ?: emptyList(),
        taskParticipantsCount = legacyUserTask.taskParticipantsCount,
        globalUserProgress = legacyUserTask.globalUserProgress ?: "",
        isRecurring = legacyUserTask.isRecurring,
        recurringIntervalValue = legacyUserTask.recurringIntervalValue ?: "",
        expiresAt = legacyUserTask.expiresAt,
        finished = legacyUserTask.isFinished,
        failReason = FailReason.fromKey(legacyUserTask.failReason),
        historyRecords = legacyUserTask.historyRecords?.map { it.toRefactoredModel() }
            ?: emptyList(),
        lastUpdatedDate = legacyUserTask.lastUpdatedDate ?: "",
        taskProgram = legacyUserTask.taskProgram?.toRefactoredModel(),
        actionTitles = legacyUserTask.actionTitles?.map { it.toRefactoredModel() } ?: emptyList(),
        statusTitles = legacyUserTask.statusTitles?.map { it.toRefactoredModel() } ?: emptyList(),
        displayWhenLocked = legacyUserTask.isDisplayWhenLocked,
        featured = legacyUserTask.isFeatured,
        showUnlockingClues = legacyUserTask.showUnlockingClues ?: false,
        unlockingClues = legacyUserTask.unlockingClues ?: "",
        user = legacyUserTask.user,
        unitResults = legacyUserTask.unitResults?.map { it.toRefactoredModel() } ?: emptyList(),
        userTaskItemType = legacyUserTask.userTaskItemType,
        isFromFeaturedBlock = legacyUserTask.isFromFeaturedBlock
    )

    // Reads fields in exactly the order writeToParcel writes them; any change on one side must be
    // mirrored on the other or every later read is misaligned. Each !! relies on the writer having
    // written a non-null value for that slot.
    private constructor(parcel: Parcel) : this(
        hydraId = parcel.readString()!!,
        id = parcel.readLong(),
        task = if (parcel.readInt() == 0) null else parcelableCreator<Task>().createFromParcel(parcel),
        title = parcel.readString()!!,
        summary = parcel.readString()!!,
        descriptionHtml = parcel.readString()!!,
        scores = parcel.readInt(),
        dueDate = parcel.readString()!!,
        status = Status.valueOf(parcel.readString()!!),
        units = ArrayList<TaskUnit>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(UserTask::class.java.classLoader)!!) } },
        minPointsForCompletion = parcel.readInt(),
        maxPointsForCompletion = parcel.readInt(),
        pointsAwarded = parcel.readInt(),
        progressByUnits = parcel.readInt(),
        coverUrl = parcel.readString(),
        tags = parcel.createStringArrayList()!!,
        workflowTransitions = ArrayList<Workflow>().apply { repeat(parcel.readInt()) { add(Workflow.valueOf(parcel.readString()!!)) } },
        taskParticipantsCount = parcel.readInt(),
        globalUserProgress = parcel.readString()!!,
        isRecurring = parcel.readInt() != 0,
        recurringIntervalValue = parcel.readString()!!,
        expiresAt = parcel.readLong(),
        finished = parcel.readInt() != 0,
        failReason = if (parcel.readInt() == 0) null else FailReason.valueOf(parcel.readString()!!),
        historyRecords = ArrayList<HistoryRecord>().apply { repeat(parcel.readInt()) { add(parcelableCreator<HistoryRecord>().createFromParcel(parcel)) } },
        lastUpdatedDate = parcel.readString()!!,
        taskProgram = if (parcel.readInt() == 0) null else TaskProgram.CREATOR.createFromParcel(parcel),
        actionTitles = ArrayList<ActionTitle>().apply{ repeat(parcel.readInt()) { add(parcelableCreator<ActionTitle>().createFromParcel(parcel)) } },
        statusTitles = ArrayList<StatusTitle>().apply{ repeat(parcel.readInt()) { add(parcelableCreator<StatusTitle>().createFromParcel(parcel)) } },
        displayWhenLocked = parcel.readInt() != 0,
        featured = parcel.readInt() != 0,
        showUnlockingClues = parcel.readInt() != 0,
        unlockingClues = parcel.readString()!!,
        user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
        unitResults = ArrayList<UnitResult>().apply { repeat(parcel.readInt()) { add(UnitResult.CREATOR.createFromParcel(parcel)) } },
        isExpanded = parcel.readInt() != 0,
        userTaskItemType = parcel.readString(),
        isFromFeaturedBlock = parcel.readInt() != 0
    )

    // Returns 0, declaring no special contents such as file descriptors for this object.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hydraId)
        parcel.writeLong(id)
        // Writes 0 alone for null, or 1 followed by the task's own fields. The reader checks this
        // flag before deciding whether to call the Task creator.
        if (task == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            task.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(descriptionHtml)
        parcel.writeInt(scores)
        parcel.writeString(dueDate)
        // Enums are stored by name and rebuilt with valueOf, which throws IllegalArgumentException
        // if the name matches no constant.
        parcel.writeString(status.name)
        // The count comes first so the reader knows how many elements to read with repeat().
        parcel.writeInt(units.size)
        // writeParcelable also writes each unit's class name, which is why the reader uses
        // readParcelable with a class loader instead of a fixed creator.
        units.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(minPointsForCompletion)
        parcel.writeInt(maxPointsForCompletion)
        parcel.writeInt(pointsAwarded)
        parcel.writeInt(progressByUnits)
        parcel.writeString(coverUrl)
        // Paired with createStringArrayList on the reading side.
        parcel.writeStringList(tags)
        parcel.writeInt(workflowTransitions.size)
        workflowTransitions.forEach { parcel.writeString(it.name) }
        parcel.writeInt(taskParticipantsCount)
        parcel.writeString(globalUserProgress)
        // Booleans are stored as 1 or 0, and any non-zero int is read back as true.
        parcel.writeInt(if (isRecurring) 1 else 0)
        parcel.writeString(recurringIntervalValue)
        parcel.writeLong(expiresAt)
        parcel.writeInt(if (finished) 1 else 0)
        // Uses the same 0/1 presence flag as the nullable objects, followed by the enum name only
        // when present.
        if (failReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(failReason.name)
        }
        parcel.writeInt(historyRecords.size)
        // Elements have no per-item null flag or class name. The reader calls the HistoryRecord
        // creator exactly historyRecords.size times.
        historyRecords.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(lastUpdatedDate)
        if (taskProgram == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taskProgram.writeToParcel(parcel, flags)
        }
        parcel.writeInt(actionTitles.size)
        actionTitles.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(statusTitles.size)
        statusTitles.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (displayWhenLocked) 1 else 0)
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeInt(if (showUnlockingClues) 1 else 0)
        parcel.writeString(unlockingClues)
        // User is written with its own writeToParcel and read back through User.CREATOR after the
        // presence flag.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unitResults.size)
        unitResults.forEach { it.writeToParcel(parcel, flags) }
        // isExpanded survives parceling even though the legacy conversion drops it.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeString(userTaskItemType)
        parcel.writeInt(if (isFromFeaturedBlock) 1 else 0)
    }

    // Creates an empty legacy object and sets each property. Nested objects go back through their
    // toLegacyModel, and enums become their key strings. isExpanded has no legacy counterpart, so
    // a round trip through the legacy model resets it to false.
    fun toLegacyModel(): com.evrinex.core.task.model.UserTask {
        val legacyModel = com.evrinex.core.task.model.UserTask()
        legacyModel.hydraId = hydraId
        legacyModel.id = id
        legacyModel.task = task?.toLegacyModel()
        legacyModel.title = title
        legacyModel.summary = summary
        legacyModel.descriptionHtml = descriptionHtml
        legacyModel.scores = scores
        legacyModel.dueDate = dueDate
        // The legacy model stores status.key, while the Parcel stores status.name; the two formats
        // are not interchangeable.
        legacyModel.status = status.key
        legacyModel.units = units.map { it.toLegacyModel() }
        legacyModel.minPointsForCompletion = minPointsForCompletion
        legacyModel.maxPointsForCompletion = maxPointsForCompletion
        legacyModel.pointsAwarded = pointsAwarded
        legacyModel.progressByUnits = progressByUnits
        legacyModel.coverUrl = coverUrl
        legacyModel.tags = tags
        // Each Workflow is reduced to its key, mirroring the Workflow.fromKey mapping in the
        // legacy constructor.
        legacyModel.workflowTransitions = workflowTransitions.map { it.key }
        legacyModel.taskParticipantsCount = taskParticipantsCount
        legacyModel.globalUserProgress = globalUserProgress
        legacyModel.isRecurring = isRecurring
        legacyModel.recurringIntervalValue = recurringIntervalValue
        legacyModel.expiresAt = expiresAt
        legacyModel.isFinished = finished
        // A null failReason stays null, and a present one is reduced to its key.
        legacyModel.failReason = failReason?.key
        legacyModel.historyRecords = historyRecords.map { it.toLegacyModel() }
        legacyModel.lastUpdatedDate = lastUpdatedDate
        legacyModel.userTaskItemType = userTaskItemType
        legacyModel.taskProgram = taskProgram?.toLegacyModel()
        legacyModel.actionTitles = actionTitles.map { it.toLegacyModel() }
        legacyModel.statusTitles = statusTitles.map { it.toLegacyModel() }
        legacyModel.isDisplayWhenLocked = displayWhenLocked
        legacyModel.isFeatured = featured
        legacyModel.isFromFeaturedBlock = isFromFeaturedBlock
        legacyModel.user = user
        legacyModel.unitResults = unitResults.map { it.toLegacyModel() }
        legacyModel.showUnlockingClues = showUnlockingClues
        legacyModel.unlockingClues = unlockingClues
        return legacyModel
    }

    // Routes createFromParcel to the private constructor, which is otherwise unreachable from
    // outside the class. newArray returns an array of nulls of the requested size.
    class Creator : Parcelable.Creator<UserTask> {
        override fun createFromParcel(parcel: Parcel): UserTask = UserTask(parcel)
        override fun newArray(size: Int): Array<UserTask?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTask> = Creator()
    }
}
