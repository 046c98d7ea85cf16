/* Stand-in for the meeting engine the library wraps: annotating the active share. Clearing is the
   only drawing action it knows, so that is what undo and redo step through. */
package us.zoom.sdk;

public class InMeetingAnnotationController {
    public enum AnnotationToolType {
        ANNO_TOOL_NONE_DRAWING,
        ANNO_TOOL_TYPE_PEN,
        ANNO_TOOL_TYPE_HIGHLIGHTER,
        ANNO_TOOL_TYPE_AUTO_ARROW2,
        ANNO_TOOL_TYPE_SPOTLIGHT,
        ANNO_TOOL_TYPE_ERASER
    }

    private final InMeetingService svc;
    private boolean on;
    private int undoable, redoable;

    InMeetingAnnotationController(InMeetingService svc) {
        this.svc = svc;
    }

    void reset() {
        on = false;
        undoable = redoable = 0;
    }

    public boolean startAnnotation() {
        if (on || svc.me == null || svc.share.sharer == 0) return false;
        on = true;
        return true;
    }

    public boolean stopAnnotation() {
        if (!on) return false;
        reset();
        return true;
    }

    public boolean setToolColor(int color) { return on; }

    public boolean setToolType(AnnotationToolType toolType) { return on && toolType != null; }

    public boolean setToolWidth(int width) { return on && width > 0; }

    public boolean clear() {
        if (!on) return false;
        undoable++;
        redoable = 0;
        return true;
    }

    public boolean undo() {
        if (!on || undoable == 0) return false;
        undoable--;
        redoable++;
        return true;
    }

    public boolean redo() {
        if (!on || redoable == 0) return false;
        redoable--;
        undoable++;
        return true;
    }

    public boolean isPresenter() { return svc.share.isSharingOut(); }
}
