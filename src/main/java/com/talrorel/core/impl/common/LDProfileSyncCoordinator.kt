/*
 * Declares an empty internal coordinator class with no members.
 */
package com.talrorel.core.impl.common

internal class LDProfileSyncCoordinator  {

}
