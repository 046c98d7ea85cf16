package com.chinamobile.ysx;

/**
 * Annotation controls for the current meeting. Each call returns false when the controller is
 * unavailable or the SDK rejects the request.
 */
public interface YSXInMeetingAnnotationController {

    /**
     * Mapped one-to-one onto the SDK enum by name in the implementation; an added constant here
     * needs its own mapping branch there.
     */
    public static enum AnnotationToolType {
        ANNO_TOOL_NONE_DRAWING,               //not any drawing
        ANNO_TOOL_TYPE_PEN,                    //draw function.
        ANNO_TOOL_TYPE_HIGHLIGHTER,       //highlighter function.
        ANNO_TOOL_TYPE_SPOTLIGHT,            //spotlight function.
        ANNO_TOOL_TYPE_ERASER,                //eraser function.
        ANNO_TOOL_TYPE_AUTO_ARROW2
    }

    /**
     * start annotation tool.
     */
    public boolean startAnnotation();

    /**
     * stop annotation tool.
     */
    public boolean stopAnnotation();

    /**
     * set tool color.
     */
    public boolean setToolColor(int color);

    /**
     * set current annotation tool type
     */
    public boolean setToolType(AnnotationToolType toolType);

    /**
     * set current draw width
     */
    public boolean setToolWidth(int width);

    /**
     * clear all annotation on the screen.
     */
    public boolean clear();

    /**
     * Undo to the last operation
     */
    public boolean undo();

    /**
     * Restore to the next operation.
     */
    public boolean redo();

    /**
     * Check whether the current user is the presenter
     */
    public boolean isPresenter();
}
