package util

/**
 * The action-mode events that startMultiSelectMode passes to its listener: START when the mode is
 * created, ITEM_CLICKED for a tap on one of its items, FINISH when it is destroyed and PREPARE each
 * time it is prepared.
 */
enum class ActionModeType {
    START,
    ITEM_CLICKED,
    FINISH,
    PREPARE
}
