package state;

/**
 * Whether the finished export was handed on: NOT_CHECK until the file is in its final folder,
 * HANDLER after that. The export screen waits on INITIAL, which nothing sets.
 */
public enum HandlerState {
    NOT_CHECK,
    INITIAL,
    HANDLER
}
