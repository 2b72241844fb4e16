package com.dratelor.bean;

/**
 * Event between the screens of one flow (add device, AP connection, login):
 * eventTag 0 closes the screens whose simple class name the name contains (attachment: the added
 * device number), 1 moves to the step whose number the name holds (attachment: what that step
 * needs), 2 and 3 are flow-specific signals (step four switched to its result view, close).
 */
public class ComponentEvent {
    private int eventTag;
    /**
     * For tag 0 a match is by containment: a name of "Add" closes every screen whose simple class
     * name contains "Add".
     */
    private String name;
    private String attachment;

    /**
     * Only the tag is fixed here; name and attachment stay null until set.
     */
    public ComponentEvent(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getEventTag() {
        return eventTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
