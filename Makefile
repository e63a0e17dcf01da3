JDK = $(dir $(realpath $(shell which javac)))..

all:
	mkdir -p target
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux stubs/HFJAVA.c -o target/libHFJAVA.so
	mvn -q test -DargLine=-Djava.library.path=target
