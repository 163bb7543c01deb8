package other.base;

import java.io.Serializable;

/**
 * Common superclass of the data models read from the server.
 */
public class BraceBaseModel implements Serializable {
}
