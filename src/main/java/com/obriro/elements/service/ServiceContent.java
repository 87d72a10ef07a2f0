/*
 * Empty marker interface for service content types; it declares nothing.
 */
package com.obriro.elements.service;

public interface ServiceContent {
}
