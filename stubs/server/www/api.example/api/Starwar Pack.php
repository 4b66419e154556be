{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Starwar Orbit",
     "publisher": "http://images.example//upload//starwar.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Starwar Nebula",
     "publisher": "http://images.example//upload//starwar.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
