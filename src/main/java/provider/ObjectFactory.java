/*
 * Single-method interface whose create returns an Object.
 */
package provider;

public interface ObjectFactory {
    Object create();
}
