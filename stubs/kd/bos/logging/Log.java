// Stands in for the host form platform's Log; no plugin writes to it.
package kd.bos.logging;

public interface Log {
}
