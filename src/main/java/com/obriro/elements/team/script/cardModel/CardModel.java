package com.obriro.elements.team.script.cardModel;

/**
 * The card a user script shows for itself. Scripts hand out a fresh one; it carries nothing yet.
 */
public class CardModel {
}
