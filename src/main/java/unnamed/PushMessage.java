/*
 * Data holder for one pushed notice: the old and new last ids and texts, and where a tap leads,
 * given by zhuiType and zhuiId.
 */
package unnamed;

import java.io.Serializable;

/** A pushed new-message notice and the action or group it leads to. */
public class PushMessage implements Serializable {
    public int scId;
    public int softId;
    public long lastId;
    public String content;
    public long newLastId;
    public String newContent;
    /** 1 an action, 2 a group. */
    public int zhuiType;
    public int zhuiId;

    @Override
    public String toString() {
        return "PushMessage[" + zhuiType + ":" + zhuiId + " " + content + "]";
    }
}
