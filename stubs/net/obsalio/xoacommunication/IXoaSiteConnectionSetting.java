/*
 * Stand-in for the maker's net.obsalio.xoacommunication library, which no registry serves: how a
 * XOA site is reached. The project's settings add every member they use.
 */
package net.obsalio.xoacommunication;

public interface IXoaSiteConnectionSetting {
}
