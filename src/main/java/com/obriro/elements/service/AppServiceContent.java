/*
 * Empty marker extending ServiceContent; it adds no members of its own.
 */
package com.obriro.elements.service;

public interface AppServiceContent extends ServiceContent {
}
