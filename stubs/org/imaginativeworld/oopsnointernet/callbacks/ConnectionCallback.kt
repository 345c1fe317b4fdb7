// Stand-in for the no-internet dialog library's connection callback, which no registry here serves.
package org.imaginativeworld.oopsnointernet.callbacks

interface ConnectionCallback {
    fun hasActiveConnection(hasActiveConnection: Boolean)
}
