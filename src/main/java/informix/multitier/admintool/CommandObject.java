/*
 * Carries the parsed command code and its options from parseCommand to execCommand.
 */
package informix.multitier.admintool;

class CommandObject
{
    public Integer      command=null;
    public SetupObject  setupInfo=null;
}
