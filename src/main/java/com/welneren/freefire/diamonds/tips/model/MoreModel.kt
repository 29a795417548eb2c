/*
 * Declares MoreModel as an empty class with no properties or members.
 */
package com.welneren.freefire.diamonds.tips.model

class MoreModel
